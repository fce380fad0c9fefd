/*
 * Vehicle action carrying whether a search was abandoned. Equality and hash depend on that flag
 * alone, so two HideSearch(true) values are equal and hash to 1231, while false hashes to 1237.
 */
package app.map.vehiclelocation;

public final class HideSearch extends VehicleAction {
    public final boolean searchAbandoned;

    public HideSearch(boolean z) {
        super();
        this.searchAbandoned = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HideSearch) && this.searchAbandoned == ((HideSearch) obj).searchAbandoned;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.searchAbandoned);
    }

    public String toString() {
        return app.fleet.compose.SpacerComposables.appendBoolean(new StringBuilder("HideSearch(searchAbandoned="), this.searchAbandoned, ")");
    }
}
