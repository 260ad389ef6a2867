/*
 * Holds a snapshot of one outline node together with its whole subtree: item, type, title, order,
 * parent entity, UI ids, rich body and comment, KPIs, completion data, swatch and archive flag.
 * Nesting comes from the children list, and parentUINode points back to the UI parent. The mirror
 * fields and linkedItems have defaults, so plain nodes can leave them out.
 */
package entity.support.snapshot

import data.Percentage

import entity.Embedding
import entity.Entity
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.CompletableItemKPISnapshot

import value.UIOutlineNodeId

/**
 * As a data class, equality compares every field, including the children list, so two snapshots
 * are equal only when their entire subtrees match.
 */
data class OutlineNodeSnapshot(val entity: Item<Embedding.OutlineNode>,
                               val type: EmbeddingType.OutlineNode,
                               val title: String,
                               val order: Double,
                               val parent: EmbeddingParent.Entity,
                               val uiId: UIOutlineNodeId,
                               val parentUINode: UIOutlineNodeId?,
                               val children: List<OutlineNodeSnapshot>,
                               val body: RichContent,
                               val comment: RichContent,
                               val kpis: List<CompletableItemKPISnapshot>,
                               val progress: Percentage?,
                               val isCompletable: Boolean,
                               val completableState: CompletableItemState,
                               val swatch: Swatch?,
                               val archived: Boolean,
                               val linkedItems: List<SimpleEntitySnapshot<Entity>> = listOf(),
                               val originalNode: String? = null,
                               val mirrorPath: List<UIOutlineNodeId.Mirror.Root>? = null)
