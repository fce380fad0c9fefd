/*
 * A stateless singleton whose identity is its class: toString returns the class name and the hash
 * code is constant.
 */
package app.vehicle.actions;

public final class NavigateToStandaloneIssueCategory extends com.bumptech.glide.c_2 {

    public static final NavigateToStandaloneIssueCategory INSTANCE = new NavigateToStandaloneIssueCategory();

    @Override
    public final String toString() {
        return "NavigateToStandaloneIssueCategory";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by type, so any instance equals INSTANCE, consistent with the constant hash.
        return !(obj instanceof NavigateToStandaloneIssueCategory) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -930532587;
    }
}
