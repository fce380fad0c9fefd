/*
 * Shows or hides a bottom sheet and exposes, as Compose State, whether it should show.
 */
package app.bottomsheet;

import androidx.compose.runtime.State;

public interface BottomSheetController {
    void showBottomSheet();

    void hideBottomSheet();

    State getShouldShowBottomSheet();
}
