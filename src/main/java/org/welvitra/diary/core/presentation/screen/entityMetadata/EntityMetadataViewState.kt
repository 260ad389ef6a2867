/*
 * Holds one entity's metadata as mutable fields that start out null. gotMetaData fills all six
 * fields in one call, then renders and returns the same instance. The toRD extension in this
 * package reads these fields to build render data.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import entity.Entity
import entity.support.Item
import entity.support.UIItem
import entity.support.UITrackerSummationResult
import entity.support.ui.UIEmbedding
import entity.support.ui.UILabel
import org.welvitra.diary.core.component.architecture.ViewState
import ui.UIAttachment

/**
 * A null field means that part has not been supplied yet. gotMetaData overwrites every field, so
 * it can also set one back to null.
 */
class EntityMetadataViewState(
        entity: Item<Entity>,
        var entriesCount: Long? = null,
        var parentPath: List<UIItem.Valid<Entity>>? = null,
        var embeddingQuickAccesses: List<UIEmbedding.QuickAccess>? = null,
        var attachments: List<UIAttachment>? = null,
        var privateLabels: List<UILabel.Private>? = null,
        var trackerLast30Summaries: List<UITrackerSummationResult>? = null) : ViewState() {

    val entity = entity

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotMetaData(entriesCount: Long?,
                    parentPath: List<UIItem.Valid<Entity>>?,
                    embeddingQuickAccesses: List<UIEmbedding.QuickAccess>?,
                    attachments: List<UIAttachment>?,
                    privateLabels: List<UILabel.Private>?,
                    trackerLast30Summaries: List<UITrackerSummationResult>): EntityMetadataViewState {
        this.entriesCount = entriesCount
        this.parentPath = parentPath
        this.embeddingQuickAccesses = embeddingQuickAccesses
        this.attachments = attachments
        this.privateLabels = privateLabels
        this.trackerLast30Summaries = trackerLast30Summaries
        // Rendering runs only after all six assignments, so the render never sees a mix of old and
        // new metadata.
        renderContent()
        return this
    }

}
