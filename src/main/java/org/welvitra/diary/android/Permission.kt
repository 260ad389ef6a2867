package org.welvitra.diary.android

import android.Manifest

/**
 * A runtime permission: the request code it is asked with and its Android permission string.
 */
sealed class Permission(val requestCode: Int, val permissionString: String) {
    enum class PermissionRequest(val code: Int, val string: String) {
        STORAGE(1, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(2, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
