/*
 * Passes permission checks straight to the platform. A request first reads the current status and
 * then hands that status, together with the permission, to the platform's request call.
 */
package org.welvitra.diary.core.component

class PermissionHelperCommonImpl constructor(
    val platform: PermissionPlatform
): PermissionHelper {


    override suspend fun checkPermissionStatus(permission: Permission): PermissionStatus {
        return platform.checkPermissionStatus(permission)
    }

    override suspend fun requestPermission(permission: Permission): PermissionRequestResult {
        val currentStatus = platform.checkPermissionStatus(permission)
        return platform.requestPermission(currentStatus, permission)
    }
}
