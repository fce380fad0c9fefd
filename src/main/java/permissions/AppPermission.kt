package permissions

import android.Manifest

/** A runtime permission the app asks for, with the request code its result comes back under. */
enum class AppPermission(val permission: String, val requestCode: Int) {
    CAMERA(Manifest.permission.CAMERA, 100)
}
