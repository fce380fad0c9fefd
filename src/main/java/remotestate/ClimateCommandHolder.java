package remotestate;

/**
 * The climate start/stop counterpart of app.remote2.RemoteCommandHolder. No members; its use
 * rests on the type alone.
 */
public final class ClimateCommandHolder {
}
