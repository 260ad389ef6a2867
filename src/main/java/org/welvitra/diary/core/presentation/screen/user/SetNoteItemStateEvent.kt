/*
 * A serializable user event that sets the state of one note item, which it names by its id string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.NoteItemStateSerializable

@Serializable
data class SetNoteItemStateEvent(val item: String, // noteItem id
                                 val state: NoteItemStateSerializable) : UserEvent()
