/*
 * Computes KPI snapshots for outline nodes, projects, tasks and goals. Each owner picks a date
 * window and hands every KPI definition to a snapshot builder, along with a lambda that supplies
 * child or subtask KPI data. Every list variant uses mapNotNull, so a KPI whose builder yields
 * null is dropped from the result. End dates fall back to today when there is no end or
 * finalization time, and repeatable goals use their current snapshot range.
 */
package entity.support.objective

import value.KPICompletion
import component.factory.SnapshotFactory
import entity.Embedding
import entity.Goal
import entity.Objective
import entity.Organizer
import entity.Project
import entity.Snapshot
import entity.Task
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.finalizedAt
import entity.support.dateRange
import entity.toItem
import ui.CompletableItemKPISnapshot
import ui.getKPISnapshot
import ui.NodeFilter
import value.CompletableItemKPIInfo
import operation.goal.GetKPICompletion
import operation.outline.GetChildrenNodesKPISnapshot
import operation.subtask.GetSubtasksKPISnapshot
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

/**
 * Pairs a KPI definition with the completion computed for it.
 */
data class KPISnapshot(val info: KPIInfo, val completion: KPICompletion)

/**
 * A null host organizer or null starting date is passed on to GetKPICompletion unchanged.
 */
suspend fun KPIInfo.getKPISnapshot(
        hostOrganizer: Item<Organizer>?,
        startingDate: DateTimeDate?, endingDate: DateTimeDate, repositories: Repositories): KPISnapshot
= GetKPICompletion(hostOrganizer, startingDate, endingDate, this, repositories).runForSnapshot()

suspend fun List<CompletableItemKPIInfo>.getOutlineNodeKPISnapshots(
        id: String,
        originalNode: Embedding.OutlineNode.Node,
        parent: EmbeddingParent.Entity,
        repositories: Repositories): List<CompletableItemKPISnapshot> {
    // Measured from the original node's starting date to today; the lambda supplies only this
    // node's direct children.
    return this.mapNotNull { info ->
        info.getKPISnapshot(
                originalNode.startingDate,
                DateTimeDate.today(),
                repositories) {
            GetChildrenNodesKPISnapshot(parent, NodeFilter.DirectOfNode(id), repositories).run()
        }
    }
}

suspend fun List<CompletableItemKPIInfo>.getProjectKPISnapshots(
        project: Project,
        repositories: Repositories
): List<CompletableItemKPISnapshot> {
    // Open projects are measured to today; the lambda returns null, so no child snapshots are
    // supplied.
    return mapNotNull { info ->
        info.getKPISnapshot(
                project.dateStarted,
                project.dateEnded ?: DateTimeDate.today(),
                repositories,
                project.toItem()) { null }
    }
}

suspend fun List<CompletableItemKPIInfo>.getObjectiveKPISnapshots(
        objective: Item<Objective>,
        startingDate: DateTimeDate,
        endingDate: DateTimeDate,
        repositories: Repositories
): List<CompletableItemKPISnapshot> = mapNotNull { info ->
    info.getKPISnapshot(startingDate, endingDate, repositories, objective) {
        // Child data for objective KPIs comes from the objective's subtasks.
        GetSubtasksKPISnapshot(objective, repositories).run()
    }
}

/**
 * Start falls back to the creation date; end is the stage's finalization time, or today if not
 * finalized.
 */
suspend fun Task.getObjectiveKPISnapshots(repositories: Repositories): List<CompletableItemKPISnapshot>
= this.kpis.getObjectiveKPISnapshots(this.toItem(), this.dateStarted ?: this.metaData.dateCreated.toDateTimeDate(), this.stage.finalizedAt?.toDateTimeDate() ?: DateTimeDate.today(), repositories)

suspend fun Goal.Single.getObjectiveKPISnapshots(
        repositories: Repositories
): Pair<List<CompletableItemKPISnapshot>, List<CompletableItemKPISnapshot>> {
    // Shared so primary and other KPIs cover the same window.
    val endingDate = this.state.finalizedAt?.toDateTimeDate() ?: DateTimeDate.today()
    return this.primaryKPIs.getObjectiveKPISnapshots(this.toItem(), this.dateStarted, endingDate, repositories) to
            this.otherKPIs.getObjectiveKPISnapshots(this.toItem(), this.dateStarted, endingDate, repositories)

}

suspend fun Goal.Repeatable.getObjectiveKPISnapshots(
        repositories: Repositories
): Triple<List<CompletableItemKPISnapshot>, List<CompletableItemKPISnapshot>, Boolean> {
    // The id comes from the goal id and current range; a stored snapshot under it marks the goal
    // finished in this range.
    val snapshotId = SnapshotFactory.rangedRepeatableGoalFinalizedId(
            this.id,
            this.repeat.currentSnapshotRange)
    val rangedSnapshot = repositories.snapshots.getItemCast<Snapshot>(snapshotId)
    val isFinishedInRange = rangedSnapshot != null
    val currentRange = this.repeat.currentSnapshotRange
    // Both lists use only the current range's dates, not the goal's whole lifetime.
    return Triple(
            this.primaryKPIs.getObjectiveKPISnapshots(this.toItem(), currentRange.dateRange.from, currentRange.dateRange.to, repositories),
            this.otherKPIs.getObjectiveKPISnapshots(this.toItem(), currentRange.dateRange.from, currentRange.dateRange.to, repositories),
            isFinishedInRange)
}
