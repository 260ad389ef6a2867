/*
 * A singleton Permission built from the STORAGE entry's code and string.
 */
package org.welvitra.diary.android

object StoragePermission : Permission(Permission.PermissionRequest.STORAGE.code, Permission.PermissionRequest.STORAGE.string)
