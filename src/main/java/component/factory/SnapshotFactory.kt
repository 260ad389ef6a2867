/*
 * Rebuilds Snapshot entities from their SnapshotData form, choosing the concrete Snapshot subclass
 * by the data's type and taking only the fields that subclass needs. update converts a snapshot to
 * data, lets the caller change that data in place, then rebuilds it through fromData under the
 * original id. fromData builds the metadata and hands off to fromDataWithMetadata. When no id is
 * supplied, finalized repeatable goals and repeatable tasks get ids computed from their parent and
 * range or from their span, so rebuilding the same period gives the same id; every other snapshot
 * gets a freshly generated id.
 */
package component.factory

import data.parseList
import data.storingProperty.DayGoalSnapshotStoringDataSerializable
import data.storingProperty.HabitEndConditionStoringDataSerializable
import data.storingProperty.HabitRecordSnapshotStoringDataSerializable
import data.storingProperty.HabitSnapshotCollectionItemRefStoringDataSerializable
import entity.EntityMetaData
import entity.Snapshot
import entity.entityData.SnapshotData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.SnapshotRange
import entity.support.TaskStage
import entity.support.habit.HabitEndCondition
import entity.support.snapshot.SnapshotType
import entity.support.whiteboard.WhiteboardBackground
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.data.repository.IdGenerator
import value.NoteViewConfig
import kotlin.NoWhenBranchMatchedException

object SnapshotFactory: EntityFactory<Snapshot> {
    
    /**
     * The callback's return value is ignored, so changes only count if they are made on the passed
     * data object. Passing entity.id means the rebuilt snapshot keeps its identity instead of
     * getting a new id.
     */
    override fun update(entity: Snapshot, encrypted: Boolean, update: (EntityData<out Snapshot>) -> Unit): Snapshot {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encrypted)
    }

    /**
     * The cast throws ClassCastException when given data of another entity kind. Metadata comes
     * from EntityMetaData.updateOrNew with the encrypted flag and the data's creation date.
     */
    override fun fromData(data: EntityData<out Snapshot>, id: String?, encrypted: Boolean): Snapshot {
        val snapshotData = data as SnapshotData
        return fromDataWithMetadata(snapshotData, id, EntityMetaData.updateOrNew(encrypted, snapshotData.dateCreated))
    }

    fun fromDataWithMetadata(data: SnapshotData, id: String?, metaData: EntityMetaData): Snapshot {
        // Finalized repeatable goals and repeatable tasks get deterministic ids
        val id = id ?: when {
            // isFinalOfRange, parent and snapshotRange are force-unwrapped, so a repeatable goal
            // with any of them null throws NullPointerException. A repeatable goal that is not
            // final falls through to a generated id.
            data.type is SnapshotType.Objective.Goal.Repeatable && data.isFinalOfRange!! -> rangedRepeatableGoalFinalizedId(data.parent!!.id, data.snapshotRange!!)
            // span must be non-null for repeatable tasks.
            data.type is SnapshotType.Objective.Task.Repeatable -> idForRecurringTaskSpan(data.span!!)
            else -> IdGenerator.newId()
        }
        // Each branch force-unwraps the fields its subclass requires, so a required field that is
        // missing for the given type surfaces as NullPointerException rather than as a validation
        // error.
        return when (data.type) {
            SnapshotType.Objective.Goal.Single -> Snapshot.Objective.Goal.Single(id, metaData, data.comment, data.plannerItems!!, data.parent!!.id,
                data.title, data.goalState!!, data.previousGoalState, data.primaryKPIs!!, data.otherKPIs!!, data.notes!!, data.subtasks!!)
            SnapshotType.Objective.Goal.Repeatable -> Snapshot.Objective.Goal.Repeatable(id, metaData, data.comment, data.plannerItems!!,
                data.parent!!.id, data.title, data.primaryKPIs!!, data.otherKPIs!!, data.notes!!, data.subtasks!!,
                data.snapshotRange!!, data.isFinalOfRange!!)
            // A taskStage that is not the single variant throws ClassCastException here.
            SnapshotType.Objective.Task.Single -> Snapshot.Objective.Task.Single(id, metaData, data.comment, data.kpis!!, data.plannerItems!!,
                data.parent!!.id, data.title, data.taskStage!! as TaskStage.Single, data.notes!!, data.subtasks!!)
            // The stage is cast to the repeatable variant and fails the same way on a mismatch.
            SnapshotType.Objective.Task.Repeatable -> Snapshot.Objective.Task.Repeatable(id, metaData, data.comment, data.kpis!!, data.plannerItems!!,
                data.parent!!.id, data.title, data.notes!!, data.subtasks!!, data.taskStage!! as TaskStage.Repeatable,
                data.span!!, data.snapshotRange!!, data.isFinalOfRange!!)
            // Habit snapshots tolerate missing fields instead. A range that is null or not Custom
            // becomes a fixed Custom range whose start and end are the same date. habitState text
            // that is absent or not an integer goes to HabitState.fromIntValueOrDefault as null.
            // The JSON lists are parsed with parseList, and the counters default to false, 0 and
            // 0.0.
            SnapshotType.Objective.Habit -> {
                Snapshot.Objective.Habit(
                    id,
                    metaData,
                    data.comment,
                    data.kpis!!,
                    data.plannerItems!!,
                    data.notes!!,
                    data.title,
                    data.subtasks!!,
                    data.parent!!.id,
                    data.snapshotRange as? SnapshotRange.Custom
                        ?: SnapshotRange.Custom(DateTimeDate(1, 1, 2000), DateTimeDate(1, 1, 2000)),
                    data.previousSnapshotId,
                    HabitState.fromIntValueOrDefault(data.habitState?.toIntOrNull()),
                    HabitRecordSnapshotStoringDataSerializable.serializer().parseList(
                        data.recordsJson,
                    ) { it.toHabitRecordSnapshot() },
                    data.recordsTruncated ?: false,
                    data.streakAtSnapshot ?: 0,
                    data.completionsCount ?: 0.0,
                    DayGoalSnapshotStoringDataSerializable.serializer().parseList(
                        data.dayGoalsHistoryJson,
                    ) { it.toDayGoalSnapshot() },
                    HabitSnapshotCollectionItemRefStoringDataSerializable.serializer().parseList(
                        data.linkedCollectionItemsCompletedJson,
                    ) { it.toHabitSnapshotCollectionItemRef() },
                    data.endConditionJson?.let {
                        // Only a non-null endConditionJson is decoded and mapped. A null value
                        // yields HabitEndCondition.Manual.
                        JSON.decodeFromString(
                            HabitEndConditionStoringDataSerializable.serializer(),
                            it,
                        ).toHabitEndCondition()
                    } ?: HabitEndCondition.Manual,
                )
            }
            // Statistics snapshots carry no parent or title, and every aggregate field is
            // required.
            SnapshotType.Statistics -> Snapshot.Statistics(id, metaData, data.comment, data.range!!, data.representativeMedias!!, data.projects!!,
                data.activities!!, data.tasks!!, data.goals!!, data.blocks!!, data.themes!!, data.mediaCount!!, data.entryCount!!)
            SnapshotType.Note.Text -> Snapshot.Note.Text(id, metaData, data.comment, data.parent!!.id, data.title, data.content!!)
            // List notes map to the Collection snapshot and take only the content's topMedias, not
            // the whole content.
            SnapshotType.Note.List -> Snapshot.Note.Collection(
                id, metaData, data.comment, data.parent!!.id, data.title, data.content!!.topMedias,
                data.isCompletable!!, data.activeCollectionItems!!, data.archivedCollectionItems!!
            )
            // completion and viewSettings pass through even when null. Only isCompletable and
            // nodes are required.
            SnapshotType.Note.Outline -> Snapshot.Note.Outline(
                id, metaData, data.comment, data.parent!!.id, data.title,
                isCompletable = data.isCompletable!!,
                completion = data.completion,
                nodes = data.nodes!!,
                viewSettings = data.viewSettings
            )
            // When fields are null, whiteboards fall back to a plain-background view config of
            // 4000 by 4000 (400.0 * 10) and an empty element list.
            SnapshotType.Note.Whiteboard -> Snapshot.Note.Whiteboard(
                id, metaData, data.comment, data.parent!!.id, data.title,
                data.viewConfig ?: NoteViewConfig.Whiteboard(400.0 * 10, 400.0 * 10, WhiteboardBackground.Plain()),
                data.whiteboardElements ?: emptyList()
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }



    /**
     * Returns the span unchanged, so repeatable task snapshots with the same span share one id.
     */
    fun idForRecurringTaskSpan(span: String): String {
        return span
    }

    /**
     * Builds ids of the form objective-w-formatted week start, objective-m-formatted month, or
     * objective-y-year; for example, objective "g1" with a Year range gives "g1-y-" followed by
     * the year. Custom ranges throw IllegalArgumentException, so a finalized repeatable goal must
     * carry a week, month or year range.
     */
    fun rangedRepeatableGoalFinalizedId(objective: String, range: SnapshotRange): String {
        return when (range) {
            is SnapshotRange.Week -> {
                "$objective-w-${range.weekStart.formatForId()}"
            }
            is SnapshotRange.Month -> {
                "$objective-m-${range.month.formatForId()}"
            }
            is SnapshotRange.Year -> {
                "$objective-y-${range.year}"
            }
            is SnapshotRange.Custom -> throw IllegalArgumentException("Custom range is not supported for goal")
        }
    }
}
