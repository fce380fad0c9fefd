package app.registry;

/**
 * The string helper LookupDecoder under the name that its users call it by.
 */
public final class ZipArchive extends LookupDecoder {

    private ZipArchive() {
    }
}
