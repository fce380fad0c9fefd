/*
 * Builds four shared BatteryLevelComparator instances once at class load. Each pairs a
 * CaseInsensitiveComparator primary with a matching Integer tie-breaker. The ascending ones use
 * nullsLast natural order with modes 0 and 1. The descending ones use nullsFirst with the
 * swapped-argument modes 2 and 3.
 */
package battery.sort;

import kotlin.comparisons.ComparisonsKt;

import comparison.CaseInsensitiveComparator;

public abstract class SortingComparators {
    public static final BatteryLevelComparator rangeAscending;
    public static final BatteryLevelComparator rangeDescending;
    public static final BatteryLevelComparator levelAscending;
    public static final BatteryLevelComparator levelDescending;

    static {
        rangeAscending = new BatteryLevelComparator(
                new CaseInsensitiveComparator(
                        ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder()),
                        2
                ),
                ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder()),
                0
        );
        // On a primary tie, swapped arguments with nullsFirst still sort a vehicle without range
        // after one with range. Comparing 50 against null gives a positive result, so the null
        // side goes last, while comparing 50 against 100 sorts the larger value first.
        rangeDescending = new BatteryLevelComparator(
                new CaseInsensitiveComparator(
                        ComparisonsKt.nullsFirst(ComparisonsKt.naturalOrder()),
                        4
                ),
                ComparisonsKt.nullsFirst(ComparisonsKt.naturalOrder()),
                2
        );
        levelAscending = new BatteryLevelComparator(
                new CaseInsensitiveComparator(
                        ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder()),
                        3
                ),
                ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder()),
                1
        );
        levelDescending = new BatteryLevelComparator(
                new CaseInsensitiveComparator(
                        ComparisonsKt.nullsFirst(ComparisonsKt.naturalOrder()),
                        5
                ),
                ComparisonsKt.nullsFirst(ComparisonsKt.naturalOrder()),
                3
        );
    }
}
