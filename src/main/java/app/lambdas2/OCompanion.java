package app.lambdas2;

public final class OCompanion {
    public final Sa.a_2 serializer() {
        // Returns the shared singleton, so every call yields the same serializer.
        return OSerializer.INSTANCE;
    }
}
