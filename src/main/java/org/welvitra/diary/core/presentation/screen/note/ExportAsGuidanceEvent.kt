/*
 * Serializable NoteEvent that carries a note id, with defaults for the version and changelog
 * strings.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable

@Serializable
data class ExportAsGuidanceEvent(
    val noteId: String,
    val version: String = "1.0.0",
    val changelog: String = ""
) : NoteEvent()
