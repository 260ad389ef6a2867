/*
 * A screen event that carries one photo string for the delete action.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

data class DeleteEvent(val photo: String): AllPhotosEvent()
