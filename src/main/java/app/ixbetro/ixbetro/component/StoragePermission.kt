/*
 * Storage permission, built from the STORAGE request's code and string.
 */
package app.ixbetro.ixbetro.component

object StoragePermission:Permission(
    Permission.PermissionRequest.STORAGE.code,
    Permission.PermissionRequest.STORAGE.string
)
