/*
 * A serializable EntryEvent holding media strings; events with equal lists compare equal.
 */
package org.welvitra.diary.core.presentation.screen.entry

import kotlinx.serialization.Serializable

@Serializable
data class MediasAddedEvent(val medias: List<String>) : EntryEvent()
