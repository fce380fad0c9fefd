package permissions

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import javax.inject.Inject

/** Asks a screen's runtime permissions; a request's result reaches the fragment's onRequestPermissionsResult. */
class PermissionsManager @Inject constructor() {

    /** Runs [onGranted] at once when [permission] is already held, else requests it. */
    fun requestPermission(fragment: Fragment, permission: AppPermission, onGranted: () -> Unit) {
        val state = ContextCompat.checkSelfPermission(fragment.requireContext(), permission.permission)
        if (state == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            fragment.requestPermissions(arrayOf(permission.permission), permission.requestCode)
        }
    }
}
