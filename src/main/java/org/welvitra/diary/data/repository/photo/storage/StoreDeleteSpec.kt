/*
 * File name plus nullable drive ids of a file and its thumbnail.
 */
package org.welvitra.diary.data.repository.photo.storage

class StoreDeleteSpec(
        val fileName: String,
        val driveId: String?,
        val thumbnailDriveId: String?
)
