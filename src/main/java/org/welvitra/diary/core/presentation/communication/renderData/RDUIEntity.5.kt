package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIEmbedding
import entity.support.ui.UIRelationship

/**
 * With no else branch, every UIRelationship subtype must be mapped here; collection items always
 * carry the fixed text "Untitled".
 */
fun UIRelationship.toRDUIRelationship(): RDUIRelationship = when (this) {
    is UIRelationship.Mention -> this.toRDUIRelationshipMention()
    is UIRelationship.CollectionItem -> RDUIRelationship.CollectionItem(
        entity.toRDItem(), "Untitled"
    )
}

/**
 * The cast throws ClassCastException if toRDUIEmbedding returns a different subtype.
 */
fun UIEmbedding.CollectionItem.toRDUIEmbeddingNoteItem() = toRDUIEmbedding() as RDUIEmbedding.CollectionItem

fun UIEmbedding.QuickAccess.toRDUIEmbeddingQuickAccess() = toRDUIEmbedding() as RDUIEmbedding.QuickAccess

fun UIEmbedding.Panel.toRDUIEmbeddingPanel() = toRDUIEmbedding() as RDUIEmbedding.Panel
