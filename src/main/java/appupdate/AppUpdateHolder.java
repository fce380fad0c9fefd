package appupdate;

import androidx.appcompat.widget.x_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Process-wide holder of the update service's component, which the main screen builds once, and
 * the lookup of a fragment's navigation controller.
 */
public final class AppUpdateHolder {
    /** Set once under the class lock; null until the first main screen is created. */
    public static x_2 component;

    private AppUpdateHolder() {
    }

    /** The navigation controller of the host that [fragment] belongs to. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
