/*
 * All-photos event asking to delete a photo identified by a string.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

data class DeleteEvent(val photo: String) : AllPhotosEvent()
