package listitem

/** An action that is handed the tag of the item it was started from. */
class FleetManagerActionLambda(val action: (String) -> Unit)
