/*
 * Names a remote photo by its file name and a required drive id.
 */
package org.welvitra.diary.appcore.data.photo

data class LoadRemotePhotoSpec(
        val fileName: String,
        val driveId: String
)
