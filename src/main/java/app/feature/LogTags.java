/*
 * Exposes a fixed, shared set that holds the single tag string "log".
 */
package app.feature;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class LogTags {
    public static final Set logTags = SetsKt.setOf("log");
}
