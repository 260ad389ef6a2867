/*
 * Edit-progress event that carries a photo, held as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

data class LoadCoverEvent(val photo: String): EditProgressEvent()
