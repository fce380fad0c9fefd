package app.lambdas2;

public final class DCompanion {
    public final Sa.a_2 serializer() {
        return DSerializer.INSTANCE;
    }
}
