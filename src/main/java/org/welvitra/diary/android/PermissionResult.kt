package org.welvitra.diary.android

import android.content.pm.PackageManager

/**
 * The user's answer to a [RequestPermission]: granted holds the PackageManager result code.
 */
class PermissionResult(val permission: Permission, val granted: Int) : AppEvent() {
    val isOk: Boolean get() = granted == PackageManager.PERMISSION_GRANTED
}
