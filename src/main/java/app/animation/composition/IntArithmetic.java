package app.animation.composition;

/**
 * Both methods reject zero by throwing NullPointerException. Their results wrap on int overflow.
 */
public abstract class IntArithmetic {
    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return a - b;
    }

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }
}
