package decoder;

import app.registry.LookupDecoder;

/**
 * The string helper LookupDecoder under the name that its users call it by.
 */
public final class KeyedDecoder extends LookupDecoder {

    private KeyedDecoder() {
    }
}
