/*
 * Banner value holding a title and a body text resource id, both fixed by the constructor, so
 * every instance equals every other.
 */
package app.map.vehiclelocation;

public final class FailedToSelectVehicleBanner extends BannerType {
    public final int titleTextId;
    public final int bodyText;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToSelectVehicleBanner)) {
            return false;
        }
        FailedToSelectVehicleBanner banner = (FailedToSelectVehicleBanner) obj;
        return this.titleTextId == banner.titleTextId && this.bodyText == banner.bodyText;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * title + body with int
        // overflow wrapping; ids 2 and 5 give 67.
        int text = Integer.hashCode(this.titleTextId) * 31;
        return text + Integer.hashCode(this.bodyText);
    }

    public String toString() {
        StringBuilder b2 = new StringBuilder("FailedToSelectVehicleBanner(titleTextId=");
        b2.append(this.titleTextId).append(", bodyText=");
        return app.fleet.compose.SpacerComposables.appendInt(b2, ")", this.bodyText);
    }
    public FailedToSelectVehicleBanner() {
        super();
        this.titleTextId = app.resources.StringResources.no_vehicles_to_show;
        this.bodyText = app.resources.StringResources.vehicle_removed_group_gps_off;
    }
}
