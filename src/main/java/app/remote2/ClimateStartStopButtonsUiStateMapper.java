package app.remote2;

/**
 * No members; its use rests on the type alone, like RemoteCommandHolder beside it.
 */
public final class ClimateStartStopButtonsUiStateMapper {
}
