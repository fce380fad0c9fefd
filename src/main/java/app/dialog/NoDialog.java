/*
 * Defines a shared DialogState constant, built with 2, that stands for no dialog.
 */
package app.dialog;

import app.prefs.DialogState;

public final class NoDialog extends DialogState {
    public static final NoDialog instance = new NoDialog(2);

    @Override
    public boolean equals(Object obj) {
        // Any NoDialog equals any other, even one made through the public constructor, so the
        // fixed hash code below keeps equals and hashCode consistent.
        return this == obj || (obj instanceof NoDialog);
    }

    @Override
    public int hashCode() {
        return -1876078147;
    }

    @Override
    public String toString() {
        return "NoDialog";
    }

    public NoDialog(int i) {
        super(i);
    }
}
