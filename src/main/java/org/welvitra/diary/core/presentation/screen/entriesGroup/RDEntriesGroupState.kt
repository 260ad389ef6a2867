/*
 * Immutable render snapshot of the entries-group state, with the filter already turned into render
 * data.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDState

data class RDEntriesGroupState(
    val title: String,
    val onSearchMode: Boolean,
    val updateMode: Boolean,
    val filter: RDEntity?
): RDState()
