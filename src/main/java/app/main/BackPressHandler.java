/*
 * Back-press callback with an empty handler: while enabled, it consumes back presses and does
 * nothing with them.
 */
package app.main;

import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {

    public BackPressHandler(boolean z) {
        super(z);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
