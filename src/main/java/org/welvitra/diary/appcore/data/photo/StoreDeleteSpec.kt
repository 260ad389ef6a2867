/*
 * Names a stored photo file and its optional Drive ids so it can be deleted.
 */
package org.welvitra.diary.appcore.data.photo

class StoreDeleteSpec(
    val fileName: String,
    val driveId: String?,
    val thumbnailDriveId: String?
)
