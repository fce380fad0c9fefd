package app.registry;

/**
 * A string helper: each method hands back the text that it is given and leaves the keys unused.
 * Every string helper of the app stands for this class, under its own name.
 */
public class LookupDecoder {

    protected LookupDecoder() {
    }

    public static String ___15(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String ___21(String text, short key) {
        return text;
    }

    public static String _҄(String text, short key) {
        return text;
    }

    public static String _҇(String text, short key) {
        return text;
    }

    public static String convert(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeChars(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeKey(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }

    public static String decodeNamed(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodePaired(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodePattern(String text, short key) {
        return text;
    }

    public static String decodeRange(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeRotation(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeShort(String text, short key) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeStepped(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeWithKeys(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeWithOffset(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decodeWithSalt(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String reveal(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String Ŭ(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String ν(String text, short key) {
        return text;
    }

    public static String Э(String text, short key) {
        return text;
    }

    public static String к(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String щ(String text, short key) {
        return text;
    }

    public static String э(String text, short key) {
        return text;
    }

    public static String љ(String text, short key) {
        return text;
    }

    public static String י(String text, short key) {
        return text;
    }

    public static String ל(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String आ(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String ई(String text, short key) {
        return text;
    }

    public static String उ(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String Ꭴ(String text, short firstKey, short secondKey) {
        return text;
    }

    public static String 亱(String text, short firstKey, short secondKey) {
        return text;
    }
}
