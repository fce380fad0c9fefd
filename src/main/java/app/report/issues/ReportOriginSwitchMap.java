/*
 * Builds one table by ReportIssueOrigin ordinal, with EXISTING_ISSUES 1 and STANDALONE_ISSUE 2.
 * Every other constant, CHECKLIST included, stays 0 here, unlike IssueSwitchMaps, which gives
 * CHECKLIST 3.
 */
package app.report.issues;

import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin;

// Ordinal-to-branch table for when-expressions over ReportIssueOrigin.
public abstract class ReportOriginSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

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
        $EnumSwitchMapping$0 = origins;
    }
}
