/*
 * Turns a domain outline node snapshot into a display-ready tree of UI nodes. The suspend
 * extension converts the body, comment and KPIs through the repositories, and converts each child
 * by calling itself. Every child subtree is therefore finished before its parent is assembled.
 * Progress is worked out from the converted KPIs, and the remaining fields are copied across
 * unchanged.
 */
package ui

import data.Percentage
import entity.Entity
import entity.support.CompletableItemState
import entity.support.embedding.EmbeddingType
import entity.support.snapshot.OutlineNodeSnapshot
import entity.support.snapshot.SimpleEntitySnapshot
import entity.support.ui.UIRichContent
import entity.support.ui.toUI
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.Repositories
import value.UIOutlineNodeId

/**
 * When not supplied, linkedItems defaults to an empty list, and originalNode and mirrorPath
 * default to null.
 */
data class UIOutlineNodeSnapshot(
        val id: String,
        val type: EmbeddingType.OutlineNode,
        val title: String,
        val order: Double,
        val uiId: UIOutlineNodeId,
        val parentUINode: UIOutlineNodeId?,
        val children: List<UIOutlineNodeSnapshot>,
        val body: UIRichContent,
        val comment: UIRichContent,
        val kpis: List<UICompletableItemKPISnapshot>,
        val progress: Percentage?,
        val isCompletable: Boolean,
        val completableState: CompletableItemState,
        val swatch: Swatch?,
        val archived: Boolean,
        val linkedItems: List<SimpleEntitySnapshot<Entity>> = listOf(),
        val originalNode: String? = null,
        val mirrorPath: List<UIOutlineNodeId.Mirror.Root>? = null
)

/**
 * It is a suspend function because each conversion below reads from the repositories, and the
 * calls run one after another.
 */
suspend fun OutlineNodeSnapshot.toUI(repositories: Repositories): UIOutlineNodeSnapshot {

        val body = this.body.toUI(repositories)
        val comment = this.comment.toUI(repositories)
        /**
         * The recursion goes as deep as the tree and keeps the children's order.
         */
        val children = this.children.map { it.toUI(repositories) }
        val kpis = this.kpis.map { it.toUI(repositories) }
        // progress is derived from the converted KPIs
        val progress = kpis.getProgress()

        /**
         * The id comes from the wrapped entity's id.
         */
        return UIOutlineNodeSnapshot(
                id = entity.id,
                type = type,
                title = this.title,
                order = this.order,
                uiId = uiId,
                parentUINode = parentUINode,
                children = children,
                body = body,
                comment = comment,
                kpis = kpis,
                progress = progress,
                isCompletable = isCompletable,
                completableState = completableState,
                swatch = swatch,
                archived = archived,
                linkedItems = linkedItems,
                originalNode = originalNode,
                mirrorPath = mirrorPath
        )
}
