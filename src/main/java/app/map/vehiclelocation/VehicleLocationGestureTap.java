/*
 * Stateless vehicle action with a shared INSTANCE. equals accepts any instance of the class, so
 * objects made through the public constructor still equal INSTANCE, and the constant hashCode
 * agrees with that.
 */
package app.map.vehiclelocation;

public final class VehicleLocationGestureTap extends VehicleAction {
    public static final VehicleLocationGestureTap INSTANCE;

    static {
        VehicleLocationGestureTap gestureTap = new VehicleLocationGestureTap();
        INSTANCE = gestureTap;
    }

    public VehicleLocationGestureTap() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VehicleLocationGestureTap);
    }

    @Override
    public int hashCode() {
        return -1095930763;
    }

    @Override
    public String toString() {
        return "OnVehicleLocationGestureTap";
    }
}
