/*
 * Builds two tables once at class initialization. $EnumSwitchMapping$0 maps ReportIssueOrigin
 * ordinals: EXISTING_ISSUES 1, STANDALONE_ISSUE 2, CHECKLIST 3. $EnumSwitchMapping$1 maps
 * ReportIssueType ordinals: DELETABLE 1, UNDELETABLE 2.
 */
package app.report.issues;

import com.melbevan.weldevex.feature.checklist.report.issue.model.ReportIssueType;
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin;

// Ordinal-to-branch tables for when-expressions over ReportIssueOrigin and ReportIssueType.
public abstract class IssueSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] origins = new int[ReportIssueOrigin.values().length];
        try {
            origins[ReportIssueOrigin.EXISTING_ISSUES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ReportIssueOrigin.STANDALONE_ISSUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            origins[ReportIssueOrigin.CHECKLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = origins;
        // Sized from ReportIssueType values(); each slot is set in its own try, so a missing
        // constant leaves only its slot at 0.
        int[] types = new int[ReportIssueType.values().length];
        try {
            types[ReportIssueType.DELETABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[ReportIssueType.UNDELETABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = types;
    }
}
