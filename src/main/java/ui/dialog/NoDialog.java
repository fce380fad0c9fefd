/*
 * Singleton UiState that passes 17 to its superclass. It compares equal to any NoDialog, has a
 * fixed hash code, and prints as "NoDialog".
 */
package ui.dialog;

import uistate.UiState;

public final class NoDialog extends UiState {

    public static final NoDialog instance = new NoDialog(17);

    public NoDialog(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof NoDialog;
    }

    @Override
    public final int hashCode() {
        return -836859910;
    }

    @Override
    public final String toString() {
        return "NoDialog";
    }
}
