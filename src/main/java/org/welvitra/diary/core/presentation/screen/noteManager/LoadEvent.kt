/*
 * Serializable event that carries the view, search text and row limit for a full note-manager
 * load.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import kotlinx.serialization.Serializable
import serializable.NoteManagerViewSerializable

@Serializable
data class LoadEvent(
    val view: NoteManagerViewSerializable,
    val textSearch: String,
    val limit: Long
): NoteManagerEvent()
