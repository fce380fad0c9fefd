package app.lambdas2;

public final class CCompanion {
    /**
     * Returns the shared singleton, so every call yields the same serializer.
     */
    public final Sa.a_2 serializer() {
        return CSerializer.INSTANCE;
    }
}
