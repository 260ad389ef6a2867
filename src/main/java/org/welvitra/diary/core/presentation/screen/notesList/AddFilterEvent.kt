/*
 * Serializable notes-list event that carries one filter item to add.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable

import serializable.ItemSerializable

@Serializable
data class AddFilterEvent(
        val filter: ItemSerializable
): NotesListEvent()
