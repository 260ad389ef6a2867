/*
 * Serializable event that carries the on-due items as strings, in their new order.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import kotlinx.serialization.Serializable

@Serializable
data class ReorderOnDueItems(
        val sortedOnDueItems: List<String>
): NoteItemsEvent()
