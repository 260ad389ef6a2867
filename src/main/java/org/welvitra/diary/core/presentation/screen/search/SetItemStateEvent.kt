/*
 * Serializable search-screen event giving a note item, named by a string, a new state.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.NoteItemStateSerializable

@Serializable
data class SetItemStateEvent(
    val noteItem: String,
    val state: NoteItemStateSerializable
): SearchEvent()
