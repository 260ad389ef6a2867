/*
 * Maps each Permission to the Android manifest strings to request and to a fixed request code from
 * 1 to 4. The storage strings depend on the SDK level of the running device.
 */
package app.ixbetro.os

import android.Manifest
import android.os.Build

import org.welvitra.diary.core.component.Permission

fun Permission.getAndroidPermissionStrings(): List<String> {
    return when(this) {
        Permission.Location -> listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        Permission.Storage -> {
            // From Android 13 (TIRAMISU), storage is requested as separate image and video
            // permissions; older versions use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Permission.Notification -> listOf(Manifest.permission.POST_NOTIFICATIONS)
        Permission.MediaLocation -> listOf(Manifest.permission.ACCESS_MEDIA_LOCATION)
    }
}

fun Permission.getAndroidRequestCode(): Int {
    return when(this) {
        Permission.Location -> 1
        Permission.Storage -> 2
        Permission.Notification -> 3
        Permission.MediaLocation -> 4
    }
}
