package app.sysinfo;

import android.content.Context;

/**
 * Supplies SystemInfo snapshots and has an initialize step that receives an Android Context.
 */
public interface SystemInfoProvider {
    SystemInfo getSystemInfo();

    void initialize(Context context);
}
