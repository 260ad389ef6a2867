/*
 * Location permission, with request code and string taken from PermissionRequest.LOCATION.
 */
package app.ixbetro.ixbetro.component

object LocationPermission: Permission(
        requestCode = PermissionRequest.LOCATION.code,
        permissionString = PermissionRequest.LOCATION.string
)
