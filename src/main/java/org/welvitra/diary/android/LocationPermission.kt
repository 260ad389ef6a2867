package org.welvitra.diary.android

/**
 * Takes its request code and string from PermissionRequest.LOCATION.
 */
object LocationPermission : Permission(Permission.PermissionRequest.LOCATION.code, Permission.PermissionRequest.LOCATION.string)
