package org.welvitra.diary.core.component.drive

// pCloud error result codes

/** Invalid access token */
private const val PCLOUD_ERROR_INVALID_ACCESS_TOKEN = 2094
