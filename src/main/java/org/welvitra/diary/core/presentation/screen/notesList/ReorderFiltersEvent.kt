/*
 * Serializable notes-list event that carries the complete filter list in its new order.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ReorderFiltersEvent(val filters: List<ItemSerializable>) : NotesListEvent()
