/*
 * An app event carrying a permission's result code, treated as granted only when it is zero.
 */
package app.ixbetro.component

import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.app.AppEvent

class PermissionResult(
    val permission: Permission,
    val granted: Int,
) : AppEvent() {
    val isOk: Boolean get() = granted == 0
}
