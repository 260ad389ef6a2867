/*
 * Device-specific permission access, where each request also receives the status that was checked
 * just before it.
 */
package org.welvitra.diary.core.component

interface PermissionPlatform {
    suspend fun checkPermissionStatus(permission: Permission): PermissionStatus
    suspend fun requestPermission(
        currentStatus: PermissionStatus,
        permission: Permission
    ): PermissionRequestResult
}
