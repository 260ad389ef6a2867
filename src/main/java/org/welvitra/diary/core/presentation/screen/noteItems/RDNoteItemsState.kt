/*
 * Holds the three item lists in RDUIEmbedding form. The other render fields are inherited from
 * RDState.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding

data class RDNoteItemsState(
        val onDue: List<RDUIEmbedding.CollectionItem>,
        val snoozed: List<RDUIEmbedding.CollectionItem>,
        val finishedItems: List<RDUIEmbedding.CollectionItem>
): RDState()
