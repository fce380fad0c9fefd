package app.registry;

/**
 * The string helper LookupDecoder under the name that its users call it by.
 */
public final class ReflectiveStrings extends LookupDecoder {

    private ReflectiveStrings() {
    }
}
