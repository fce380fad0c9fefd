package app.lambdas2;

public final class ZCompanion {
    /**
     * Returns the shared singleton, so every call yields the same serializer.
     */
    public final Sa.a_2 serializer() {
        return ZSerializer.INSTANCE;
    }
}
