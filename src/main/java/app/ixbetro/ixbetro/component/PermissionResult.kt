/*
 * An app event carrying a permission and its Android grant code; isOk holds only for
 * PERMISSION_GRANTED.
 */
package app.ixbetro.ixbetro.component

import android.content.pm.PackageManager
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.app.AppEvent

class PermissionResult(
        val permission: Permission,
        val granted: Int
): AppEvent() {
    val isOk: Boolean
        get() = granted == PackageManager.PERMISSION_GRANTED
}
