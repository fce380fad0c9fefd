/*
 * Banner value whose only state is a body text resource id fixed by the constructor. equals and
 * hashCode use just that id, so any two instances are equal and hash alike.
 */
package app.map.vehiclelocation;

public final class ApiErrorBanner extends BannerType {
    public final int bodyTextId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ApiErrorBanner) && this.bodyTextId == ((ApiErrorBanner) obj).bodyTextId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.bodyTextId);
    }

    public String toString() {
        StringBuilder b2 = new StringBuilder("APIErrorBanner(bodyTextId=");
        return app.fleet.compose.SpacerComposables.appendInt(b2, ")", this.bodyTextId);
    }
    public ApiErrorBanner() {
        super();
        this.bodyTextId = app.resources.StringResources.couldnt_load_all_vehicle_locations;
    }
}
