/*
 * Current state of a permission: granted, denied, or not yet determined.
 */
package org.welvitra.diary.core.component

sealed class PermissionStatus {
    object Granted: PermissionStatus()
    object Denied: PermissionStatus()
    object NotDetermined: PermissionStatus()
}
