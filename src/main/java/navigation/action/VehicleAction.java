package navigation.action;

import ui.action.UiAction;

/**
 * Base class for vehicle-related actions.
 */
public abstract class VehicleAction implements UiAction {
    // Empty - actions are defined in subclasses
}
