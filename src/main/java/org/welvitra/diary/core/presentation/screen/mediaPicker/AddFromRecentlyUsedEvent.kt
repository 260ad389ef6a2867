/*
 * Serializable picker event carrying the media file strings picked from the recently used list.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import kotlinx.serialization.Serializable

@Serializable
data class AddFromRecentlyUsedEvent(val mediaFiles: List<String>): MediaPickerEvent()
