/*
 * Maps Android permission strings to Permission values that carry a request code. fromString
 * accepts only the storage-write and fine-location permissions and throws IllegalArgumentException
 * for any other string, while the nested PermissionRequest enum pairs those same two permissions
 * with codes 1 and 2.
 */
package app.ixbetro.ixbetro.component

import android.Manifest

sealed class Permission(val requestCode: Int, val permissionString: String) {
    enum class PermissionRequest(val code: Int, val string: String) {
        STORAGE(1, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(2, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    companion object {
        fun fromString(permissionString: String): Permission {
            return when (permissionString) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StoragePermission
                Manifest.permission.ACCESS_FINE_LOCATION -> LocationPermission
                else -> throw IllegalArgumentException("get permission from string: $permissionString")
            }
        }
    }
}
