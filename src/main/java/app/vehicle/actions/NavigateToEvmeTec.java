/*
 * A singleton marker object: any instance of the class equals any other, the hash is a fixed
 * constant to match, and toString gives the class name.
 */
package app.vehicle.actions;

public final class NavigateToEvmeTec extends com.bumptech.glide.c_2 {

    public static final NavigateToEvmeTec INSTANCE = new NavigateToEvmeTec();

    @Override
    public final String toString() {
        return "NavigateToEvmeTec";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NavigateToEvmeTec) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1911065186;
    }
}
