/*
 * Computes one KPI completion snapshot for a parent's outline children. It queries the outline
 * nodes matching the filter, swaps each mirror for the node it points to, and keeps only
 * completable nodes. Each node is scored as a percentage from its completable state, and the
 * scores are averaged. The result is wrapped as a Children snapshot, or is null when no
 * completable node remains.
 */
package operation.outline

import data.Percentage
import data.average
import data.repository.QuerySpec
import entity.Embedding
import entity.support.CompletableItemState
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.CompletableItemKPISnapshot
import ui.NodeFilter
import ui.getKPISnapshot
import value.CompletableItemKPIInfo
import value.KPICompletion
import value.average

class GetChildrenNodesKPISnapshot(val parent: EmbeddingParent.Entity, val filter: NodeFilter, val repositories: Repositories): Operation {
    suspend fun run(): CompletableItemKPISnapshot? {
        val embeddingRepository = repositories.embeddings
        // The null from takeIf is returned as it is, so the forced average below only ever runs on
        // a non-empty list.
        return embeddingRepository
                .queryCast<Embedding.OutlineNode>(QuerySpec.outlineNodes(parent, filter, false))
                .mapNotNull { embedding -> when (embedding) {
                    is Embedding.OutlineNode.Node -> if (embedding.isCompletable) embedding else null
                    is Embedding.OutlineNode.Mirror ->
                        embeddingRepository.getItemCast<Embedding.OutlineNode.Node>(embedding.original)
                                ?.takeIf { it.isCompletable }
                } }
                .takeIf { it.isNotEmpty() }
                ?.map { node -> when (node.completableState) {
                    // One Completed child and one Dismissed child give the average of 100 and 0.
                    CompletableItemState.Ended.Completed -> Percentage.oneHundred()
                    CompletableItemState.Ended.Dismissed -> Percentage.zero()
                    // KPIs that yield no snapshot are dropped, and the node scores zero if none
                    // remain.
                    CompletableItemState.OnDue -> node.kpis
                            .mapNotNull { kpi -> kpi.getKPISnapshot(node.startingDate, DateTimeDate.today(), repositories) {
                                // Handed to getKPISnapshot, this recursion scores the node's own
                                // direct children.
                                GetChildrenNodesKPISnapshot(node.parent, NodeFilter.DirectOfNode(node.id), repositories).run()
                            } }
                            .map {kpi -> kpi.completion }
                            .average() ?: Percentage.zero()
                } }
                ?.let { percentages -> percentages.average()!! }
                ?.let { average ->
                    CompletableItemKPISnapshot(
                            info = CompletableItemKPIInfo.Children,
                            completion = KPICompletion.fromPercentage(average)
                    )
                }
    }
}
