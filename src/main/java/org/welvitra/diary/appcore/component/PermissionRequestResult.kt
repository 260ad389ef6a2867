/*
 * Two-valued outcome of a permission request; success is true only for Granted.
 */
package org.welvitra.diary.appcore.component

sealed class PermissionRequestResult(val success: Boolean) {
    object Granted: PermissionRequestResult(true)
    object Denied: PermissionRequestResult(false)
}
