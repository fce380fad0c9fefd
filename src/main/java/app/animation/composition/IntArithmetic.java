package app.animation.composition;

/**
 * Every method rejects zero by throwing NullPointerException. subtract and decrement wrap on int
 * overflow.
 */
public abstract class IntArithmetic {
    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return a - b;
    }

    public static int compare(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return Integer.compare(a, b);
    }

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }
}
