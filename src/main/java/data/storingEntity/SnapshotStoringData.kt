/*
 * Holds the stored form of one snapshot as an immutable record. The id, metadata and title are
 * required. Every other field is nullable and defaults to null, so a caller can build an instance
 * by naming only the fields it has. Many lists and structured values are kept here as plain
 * strings. The record points to SnapshotModel as its model and changes its metadata only by
 * producing a copy.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Snapshot
import entity.support.SnapshotRange
import entity.support.TaskStage
import entity.support.objective.GoalState

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel

/**
 * As a data class, its equals, hashCode and copy cover every constructor parameter, so two records
 * with the same id still differ if any other field differs. A new parameter with a default keeps
 * callers that use named arguments compiling, but callers that pass arguments by position depend
 * on this order.
 */
data class SnapshotStoringData(override val id: String,
                               override val metaData: StoringEntityMetaData,
                               override val title: String,
                               val type: Int? = null,
                               val parent: String? = null,
                               val goalState: GoalState? = null,
                               val previousGoalState: GoalState? = null,
                               val primaryKPIs: String? = null,
                               val otherKPIs: String? = null,
                               val kpis: String? = null,
                               val comment: String? = null,
                               val representativeMedias: String? = null,
                               val projects: String? = null,
                               val activities: String? = null,
                               val tasks: String? = null,
                               val goals: String? = null,
                               val blocks: String? = null,
                               val themes: String? = null,
                               val content: String? = null,
                               val range: String? = null,
                               val mediaCount: Int? = null,
                               val entryCount: Int? = null,
                               val notes: String? = null,
                               val calendarSessions: String? = null,
                               val taskStage: TaskStage? = null,
                               val isFinalized: Boolean? = null,
                               val snapshotRange: SnapshotRange? = null,
                               val onDueNoteItems: String? = null,
                               val finishedNoteItems: String? = null,
                               val withCheckboxes: Boolean? = null,
                               val nodes: String? = null,
                               val viewSettings: String? = null,
                               val completion: String? = null,
                               val subtasks: String? = null,
                               val span: String? = null,
                               val whiteboardElements: String? = null,
                               val viewConfig: String? = null,
                               val habit: String? = null,
                               val previousSnapshotId: String? = null,
                               val habitRecords: String? = null,
                               val dayGoalsHistory: String? = null,
                               val linkedCollectionItemsCompleted: String? = null,
                               val habitState: String? = null,
                               val recordsTruncated: Boolean? = null,
                               val streakAtSnapshot: Int? = null,
                               val completionsCount: Double? = null,
                               val endConditionJson: String? = null

): EntityStoringData<Snapshot> {

    // This getter returns the same SnapshotModel value on each read. Because it is not a
    // constructor parameter, it takes no part in equals, hashCode or copy.
    override val model: EntityModel<Snapshot> get() = SnapshotModel

    // Returns a shallow copy with only metaData replaced and leaves the receiver unchanged. The
    // narrowed return type lets callers keep SnapshotStoringData without a cast.
    override fun updateMetadata(metaData: StoringEntityMetaData): SnapshotStoringData {
        return copy(metaData = metaData)
    }
}
