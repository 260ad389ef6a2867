/*
 * Serializable NoteItemsEvent subtype whose only payload is a String-to-String map of items.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import kotlinx.serialization.Serializable

@Serializable
data class SaveEvent(val items: Map<String, String>): NoteItemsEvent()
