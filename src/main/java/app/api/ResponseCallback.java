/*
 * Abstract base with no members; subclasses implement UiAction.
 */
package app.api;

import ui.UiAction;

public abstract class ResponseCallback implements UiAction {
}
