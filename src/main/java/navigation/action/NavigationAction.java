package navigation.action;

import ui.action.UiAction;

/**
 * Base class for navigation actions.
 */
public abstract class NavigationAction implements UiAction {
    // Empty - actions are defined in subclasses
}
