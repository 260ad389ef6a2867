/*
 * Names the remote photo to fetch by file name and drive id.
 */
package org.welvitra.diary.data.repository.photo.storage

data class LoadRemotePhotoSpec(
        val fileName: String,
        val driveId: String
)
