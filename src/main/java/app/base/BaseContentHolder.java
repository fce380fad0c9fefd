/*
 * Empty abstract base; concrete subclasses must implement UiAction's abstract methods themselves.
 */
package app.base;

import ui.UiAction;

public abstract class BaseContentHolder implements UiAction {
}
