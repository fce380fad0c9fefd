/*
 * Immutable action that carries a month and a year. Equality, hashing and the text form all depend
 * on both fields.
 */
package app.export.actions;

import java.time.Month;

public final class ExportClicked extends DateAction {
    public final Month month;
    public final int year;

    public ExportClicked(Month month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportClicked)) {
            return false;
        } else {
            ExportClicked that = (ExportClicked) other;
            // Month is an enum, so comparing references is enough, and two null months count as
            // equal.
            if (month != that.month) {
                return false;
            } else {
                return year == that.year;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null month hashes as 0, so a null month with year 2024 gives 0 * 31 + 2024 = 2024.
        int monthHash = month == null ? 0 : month.hashCode();
        return monthHash * 31 + Integer.hashCode(year);
    }

    @Override
    public final String toString() {
        // The text starts with OnExportClicked rather than the class name, for example
        // OnExportClicked(month=MARCH, year=2024).
        StringBuilder sb = new StringBuilder("OnExportClicked(month=");
        sb.append(month).append(", year=").append(year).append(')');
        return sb.toString();
    }
}
