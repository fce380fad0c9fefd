package app.registry;

/**
 * A seed source: each accessor gives a plain number, the same on every call. Every seed and key
 * source of the string helpers stands for this class, under its own name.
 */
public class SeedGenerator {

    protected SeedGenerator() {
    }

    public static int fastLazy() {
        return 0;
    }

    public static int get() {
        return 0;
    }

    public static int getCachedValue() {
        return 0;
    }

    public static int getHashInt() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getOffset() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int lazyInt() {
        return 0;
    }

    public static int load() {
        return 0;
    }

    public static int mask() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextInt2() {
        return 0;
    }

    public static int nextInt3() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int nonce() {
        return 0;
    }

    public static int randomInt() {
        return 0;
    }

    public static int salt() {
        return 0;
    }

    public static int secureShort() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int swapEndian() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int љ() {
        return 0;
    }
}
