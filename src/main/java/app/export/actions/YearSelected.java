/*
 * Immutable action that carries one selected year. Two instances are equal exactly when their
 * years match.
 */
package app.export.actions;

public final class YearSelected extends DateAction {

    public final int year;

    public YearSelected(int year) {
        this.year = year;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof YearSelected)) {
            return false;
        } else {
            YearSelected that = (YearSelected) other;
            return year == that.year;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the year itself, so year 2023 hashes to 2023, which keeps it consistent with
        // equals.
        return Integer.hashCode(year);
    }

    @Override
    public final String toString() {
        // Year 2023 renders as YearSelected(year=2023).
        StringBuilder sb = new StringBuilder("YearSelected(year=");
        sb.append(year).append(')');
        return sb.toString();
    }
}
