/*
 * Exception carrying a message; the one-argument constructor hands the parent an extra 0.
 */
package app.json;

import app.cache.UnknownFieldException;

public final class JsonDecodingException extends UnknownFieldException {
    public JsonDecodingException(String message) {
        super(message, 0);
    }

    public JsonDecodingException(String message, int ignored) {
        super(message);
    }

}
