/*
 * Exposes the java.time.Month constants as an EnumEntries list in declaration order, January
 * through December.
 */
package charging.ui;

import java.time.Month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class MonthEntries {
    public static final EnumEntries months = EnumEntriesKt.enumEntries(Month.values());
}
