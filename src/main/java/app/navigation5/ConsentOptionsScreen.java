package app.navigation5;

/**
 * Screen reached through route CONSENT_OPTIONS_SCREEN; INSTANCE is shared, and any other instance
 * compares equal to it.
 */
public final class ConsentOptionsScreen extends Screen {
    public static final ConsentOptionsScreen INSTANCE = new ConsentOptionsScreen("CONSENT_OPTIONS_SCREEN");

    public ConsentOptionsScreen(String route) {
        super(route);
    }

    // Screens are compared by type only, so any two instances of this class are equal.
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ConsentOptionsScreen;
    }

    /**
     * A fixed value keeps hashCode consistent with type-only equality.
     */
    @Override
    public final int hashCode() {
        return -1533405321;
    }

    @Override
    public final String toString() {
        return "ConsentOptionsScreen";
    }
}
