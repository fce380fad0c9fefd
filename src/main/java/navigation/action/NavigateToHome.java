package navigation.action;

/**
 * Navigate to Home Screen action.
 * Fully immutable - all fields are final.
 */
public final class NavigateToHome extends NavigationCommand {
    public final boolean comeFromVehicleHealth;

    /**
     * Creates a new NavigateToHome action.
     * @param comeFromVehicleHealth Flag indicating navigation came from Vehicle Health Screen
     */
    public NavigateToHome(boolean comeFromVehicleHealth) {
        this.comeFromVehicleHealth = comeFromVehicleHealth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToHome)) return false;
        // Equality depends only on the flag, so instances with the same flag are interchangeable
        // as keys or state.
        return comeFromVehicleHealth == ((NavigateToHome) other).comeFromVehicleHealth;
    }

    @Override
    public final int hashCode() {
        // Derived from the same flag as equals, keeping the hash contract.
        return Boolean.hashCode(comeFromVehicleHealth);
    }

    @Override
    public final String toString() {
        return "NavigateToHome(comeFromVehicleHealth=" + comeFromVehicleHealth + ")";
    }
}
