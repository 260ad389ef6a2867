/*
 * Edit-progress event that carries a cover photo given as a string.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class LoadCoverEvent(val photo: String) : EditProgressEvent()
