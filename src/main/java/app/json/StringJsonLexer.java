/*
 * Reads JSON tokens straight from a String. position is the index of the next unread character,
 * and -1 marks a reader past the end. Each read starts with skipWhitespace, which steps over
 * spaces, tabs, line breaks and both comment styles. peekTokenType then leaves position on the
 * token's first character, while consumeTokenType and expectChar step past it. Token codes come
 * from CharTokens, and 10 is returned at end of input.
 */
package app.json;

import kotlin.text.StringsKt;

public final class StringJsonLexer extends JsonLexer {
    public StringJsonLexer(String source) {
        super(source);
    }

    @Override
    public boolean isNotEndOfValue() {
        char c;
        int i = skipWhitespace();
        String string = this.source;
        boolean notEofReached = i < string.length() && i != -1;
        if (!notEofReached) {
            return false;
        }
        c = string.charAt(i);
        // These four characters end a value; any other character means more of the value follows.
        return c != '}' && c != ']' && c != ':' && c != ',';
    }

    @Override
    public byte consumeTokenType() {
        int current = skipWhitespace();
        String string = this.source;
        if (current >= string.length() || current == -1) {
            // end of input
            return 10;
        }
        this.position = current + 1;
        return CharTokens.tokenTypeOf(string.charAt(current));
    }

    @Override
    public void expectChar(char expected) {
        int current = skipWhitespace();
        String string = this.source;
        if (current >= string.length() || current == -1) {
            // Marks the reader as past the end before reporting the missing expected character.
            this.position = -1;
            fail(expected);
            throw null;
        }
        char c = string.charAt(current);
        this.position = current + 1;
        if (c != expected) {
            fail(expected);
            throw null;
        }
    }

    @Override
    public byte peekTokenType() {
        int current = skipWhitespace();
        String string = this.source;
        if (current >= string.length() || current == -1) {
            // end of input
            return 10;
        }
        this.position = current;
        return CharTokens.tokenTypeOf(string.charAt(current));
    }

    @Override
    public int skipWhitespace() {
        char c;
        int current = this.position;
        if (current == -1) {
            return current;
        }
        String string = this.source;
        while (current < string.length()) {
            c = string.charAt(current);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                // A slash on the last index, or one followed by neither slash nor star, counts as
                // content and stops the skip.
                if (c != '/' || current + 1 >= string.length()) {
                    break;
                }
                c = string.charAt(current + 1);
                if (c != '/') {
                    if (c == '*') {
                        int nextCommentIndex = StringsKt.indexOf(string, "*/", current + 2, false);
                        if (nextCommentIndex == -1) {
                            this.position = string.length();
                            JsonLexer.fail$default(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                            throw null;
                        }
                        current = nextCommentIndex + 2;
                        continue;
                    }
                    break;
                }
                int nextNewLine = StringsKt.indexOf(string, '\n', current + 2, false);
                if (nextNewLine == -1) {
                    // An unterminated line comment runs to the end of input without an error,
                    // unlike a block comment.
                    current = string.length();
                    continue;
                }
                // current lands on the newline itself; the increment below steps past it, so
                // "//a\n1" ends at index 4.
                current = nextNewLine;
            }
            current++;
        }
        this.position = current;
        return current;
    }
}
