package app.charging;

import java.time.Month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Twelve java.time.Month values as Kotlin EnumEntries, built once at load.
 */
public abstract class MonthEntries {
    public static final EnumEntries monthEntries = EnumEntriesKt.enumEntries(Month.values());
}
