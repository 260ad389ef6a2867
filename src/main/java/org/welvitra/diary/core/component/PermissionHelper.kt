/*
 * Checks a permission's current status, or asks for the permission to be granted.
 */
package org.welvitra.diary.core.component

interface PermissionHelper {
    suspend fun checkPermissionStatus(permission: Permission): PermissionStatus
    suspend fun requestPermission(permission: Permission): PermissionRequestResult
}
