package app.lambdas2;

public final class LCompanion {
    public final Sa.a_2 serializer() {
        // Returns the shared singleton, so every call yields the same serializer.
        return LSerializer.INSTANCE;
    }
}
