/*
 * Maps an Android manifest permission string back to the app's Permission type. The three storage
 * and media read permissions all map to Storage, and any unlisted string throws
 * IllegalArgumentException.
 */
package app.ixbetro.os

import android.Manifest

import org.welvitra.diary.core.component.Permission

object PermissionAndroid {

    fun fromString(permissionString: String): Permission {
        return when(permissionString) {
            Manifest.permission.ACCESS_FINE_LOCATION -> Permission.Location

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO -> Permission.Storage

            Manifest.permission.POST_NOTIFICATIONS -> Permission.Notification
            
            Manifest.permission.ACCESS_MEDIA_LOCATION -> Permission.MediaLocation

            else -> throw IllegalArgumentException("get permission from string: $permissionString")
        }
    }
}
