package app.json;

/**
 * Reads JSON tokens from source; position is the index of the next character to read, or -1 at
 * end of input.
 */
public abstract class JsonLexer {
    public final String source;
    public int position;

    public JsonLexer(String source) {
        this.source = source;
    }

    public abstract boolean isNotEndOfValue();

    public abstract byte consumeTokenType();

    public abstract void expectChar(char expected);

    public abstract byte peekTokenType();

    public abstract int skipWhitespace();

    /**
     * Always throws: the expected character was not found at the character just consumed.
     */
    public final void fail(char expected) {
        int at = this.position - 1;
        String had = (this.position == this.source.length() || at < 0) ? "EOF" : String.valueOf(this.source.charAt(at));
        fail("Expected '" + expected + "', but had '" + had + "' instead", at, "");
    }

    /**
     * Always throws a JsonDecodingException naming the offset of the fault.
     */
    public final void fail(String message, int position, String hint) {
        String text = "Unexpected JSON token at offset " + position + ": " + message;
        if (!hint.isEmpty()) {
            text = text + "\n" + hint;
        }
        throw new JsonDecodingException(text);
    }

    /**
     * fail with defaults: bit 2 of mask takes the current position, bit 4 an empty hint.
     */
    public static void fail$default(JsonLexer lexer, String message, int position, String hint, int mask) {
        if ((mask & 2) != 0) {
            position = lexer.position;
        }
        if ((mask & 4) != 0) {
            hint = "";
        }
        lexer.fail(message, position, hint);
    }
}
