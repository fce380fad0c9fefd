/*
 * Abstract parent shared by the ExportClicked and YearSelected actions; it adds nothing to
 * UiAction.
 */
package app.export.actions;

import app.ui.UiAction;

public abstract class DateAction implements UiAction {
}
