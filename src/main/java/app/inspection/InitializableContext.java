/*
 * Contract for an object that returns network information and accepts an Android Context to
 * attach.
 */
package app.inspection;

import com.datadog.android.api.context.NetworkInfo;

import android.content.Context;

public interface InitializableContext {
    public NetworkInfo getSettings();
    public void attachContext(Context context);
}
