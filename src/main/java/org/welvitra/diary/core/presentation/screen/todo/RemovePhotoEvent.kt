package org.welvitra.diary.core.presentation.screen.todo

/**
 * The photo is given as a String, one photo per event.
 */
data class RemovePhotoEvent(val photo: String): TodoEvent()
