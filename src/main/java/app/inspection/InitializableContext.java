package app.inspection;

import app.client.ClientInfoHolder;

import android.content.Context;

/**
 * Implementers expose their settings holder and take a Context through attachContext.
 */
public interface InitializableContext {
    public ClientInfoHolder getSettings();
    public void attachContext(Context context);
}
