/*
 * Render data for the note items editing screen: a nullable note id and converted editing entries.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.presentation.communication.renderData.RDEditingItem
import presentation.communication.renderData.RDState

data class RDEditingNoteItemsState(
        val noteId: String?,
        val editingItems: List<RDEditingItem>
): RDState()
