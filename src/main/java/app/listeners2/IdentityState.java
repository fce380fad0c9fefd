package app.listeners2;

/**
 * The user and device ids an identity listener keeps current; null until the store reports one.
 */
public final class IdentityState {
    public volatile String userId;
    public volatile String deviceId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
