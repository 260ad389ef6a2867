package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.app.AppEvent

/**
 * Asks the activity to request [permission] from the user; the answer comes back as a
 * [PermissionResult] for the same permission.
 */
class RequestPermission(val permission: Permission): AppEvent()
