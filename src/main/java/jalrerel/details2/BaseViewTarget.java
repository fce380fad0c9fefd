/*
 * Abstract UiAction base with no members of its own.
 */
package jalrerel.details2;

import ui.action.UiAction;

public abstract class BaseViewTarget implements UiAction {

}
