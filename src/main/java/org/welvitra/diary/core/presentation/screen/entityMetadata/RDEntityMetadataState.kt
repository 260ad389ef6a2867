/*
 * Render-data snapshot of the metadata screen in which every list holds converted RD elements and
 * any field may be null. EntityMetadataViewState.toRD builds it and then fills in the fields
 * inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIAttachment
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUITrackerSummationResult

data class RDEntityMetadataState(
        val entriesCount: Long?,
        val parentPath: List<RDUIItem.Valid>?,
        val embeddingQuickAccesses: List<RDUIEmbedding.QuickAccess>?,
        val attachments: List<RDUIAttachment>?,
        val last30DaysTrackerSummaries: List<RDUITrackerSummationResult>?): RDState()
