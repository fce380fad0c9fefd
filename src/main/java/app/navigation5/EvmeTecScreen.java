package app.navigation5;

public final class EvmeTecScreen extends Screen {
    public static final EvmeTecScreen INSTANCE = new EvmeTecScreen("EXISTING_ISSUES_SCREEN");

    public EvmeTecScreen(String route) {
        super(route);
    }

    /**
     * Equal to any EvmeTecScreen regardless of route; the constant hashCode below matches
     * that.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof EvmeTecScreen;
    }

    @Override
    public final int hashCode() {
        return -67885640;
    }

    @Override
    public final String toString() {
        return "EvmeTecScreen";
    }
}
