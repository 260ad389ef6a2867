/*
 * User event carrying a list of photo strings to upload.
 */
package org.welvitra.diary.core.presentation.screen.user

data class UploadPhotosEvent(
    val photos: List<String>
): UserEvent()
