/*
 * Immutable render snapshot of the quick-access section. Its lists are nullable and null before
 * data loads, just as in the view state. The transient display flags come from RDState rather than
 * from this constructor.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIAttachment
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUINote

data class RDQuickAccessSectionState(
    val organizer: RDItem,
    val pinnedItems: List<RDUIEmbedding.QuickAccess>?,
    val attachments: List<RDUIAttachment>?,
    val notes: List<RDUINote>?,
    val files: List<RDUIJIFile>?,
): RDState()
