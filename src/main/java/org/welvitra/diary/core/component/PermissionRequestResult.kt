/*
 * Outcome of a permission request, where success is true only for Granted.
 */
package org.welvitra.diary.core.component

sealed class PermissionRequestResult(val success: Boolean) {
    object Granted: PermissionRequestResult(true)

    object Denied: PermissionRequestResult(false)
}
