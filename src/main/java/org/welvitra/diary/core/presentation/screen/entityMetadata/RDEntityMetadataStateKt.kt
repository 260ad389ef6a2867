/*
 * Maps an EntityMetadataViewState to its render data. Each list is converted element by element,
 * and a null list stays null.
 */
@file:JvmName("RDEntityMetadataStateKt")

package org.welvitra.diary.core.presentation.screen.entityMetadata

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingQuickAccess

fun EntityMetadataViewState.toRD(): RDEntityMetadataState {
    return RDEntityMetadataState(
            entriesCount,
            parentPath?.map { it.toRD() },
            embeddingQuickAccesses?.map { it.toRDUIEmbeddingQuickAccess()},
            attachments?.map { it.toRD() },
            trackerLast30Summaries?.map { it.toRD() }
    ).also {
        // These inherited view-state flags are assigned after construction because the
        // RDEntityMetadataState constructor takes only the metadata fields.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
