package app.json;

/**
 * Token type of each character: 0 other, 1 quote, 2 backslash, 3 whitespace, 4 comma, 5 colon,
 * 6 and 7 object begin and end, 8 and 9 list begin and end, 127 another control character. 10
 * stands for end of input.
 */
public final class CharTokens {
    private static final byte[] TOKENS = new byte[0x7e];

    static {
        for (int i = 0; i <= 0x20; i++) {
            TOKENS[i] = 127;
        }
        TOKENS['\t'] = 3;
        TOKENS['\n'] = 3;
        TOKENS['\r'] = 3;
        TOKENS[' '] = 3;
        TOKENS[','] = 4;
        TOKENS[':'] = 5;
        TOKENS['{'] = 6;
        TOKENS['}'] = 7;
        TOKENS['['] = 8;
        TOKENS[']'] = 9;
        TOKENS['"'] = 1;
        TOKENS['\\'] = 2;
    }

    private CharTokens() {
    }

    public static byte tokenTypeOf(char c) {
        return c < TOKENS.length ? TOKENS[c] : 0;
    }
}
