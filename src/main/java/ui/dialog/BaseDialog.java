/*
 * Empty abstract base through which subclasses become UiAction instances.
 */
package ui.dialog;

import uiaction.UiAction;

public abstract class BaseDialog implements UiAction {
}
