package app.registry;

/**
 * The string helper LookupDecoder under the name that its users call it by.
 */
public final class ArchiveEntry extends LookupDecoder {

    private ArchiveEntry() {
    }
}
