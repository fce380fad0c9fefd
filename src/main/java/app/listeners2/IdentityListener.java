package app.listeners2;

/**
 * Told by the identity store when the user or device id changes; it passes each new id on to the
 * identity state it holds.
 */
public final class IdentityListener {
    public final IdentityState configDao;

    public IdentityListener(IdentityState configDao) {
        this.configDao = configDao;
    }
}
