/*
 * Converts diary snapshots between the domain type SnapshotData and a flat, JSON-serializable
 * form. SnapshotData.toSerializable builds the flat form, and stringify encodes it with the shared
 * JSON instance. Decoded data flows back through toSnapshotData, which turns each nested
 * serializable value into its domain counterpart. Both directions handle the same set of fields,
 * so a field added to one direction must also be added to the other, or it is silently dropped on
 * a round trip.
 */
package serializable

import entity.entityData.SnapshotData
import entity.support.RichContent
import entity.support.StatisticsRange
import entity.support.whiteboard.WhiteboardBackground
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import value.NoteViewConfig
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Only dateCreated, type and comment lack defaults, so only they must be present in decoded JSON.
 * Every other field falls back to its default (null, or an empty title) when its key is missing.
 * That lets one class hold snapshots of many types, each filling only the fields it uses.
 * dateCreated holds milliseconds without a time zone, matching noTzMillis and
 * toDateTimeFromNoTzMillis.
 */
@Serializable
data class SnapshotDataSerializable(val dateCreated: Long,
                                    val type: SnapshotTypeSerializable,
                                    val title: String = "",
                                    val goalState: GoalStateSerializable? = null,
                                    val previousGoalState: GoalStateSerializable? = null,
                                    val primaryKPIs: List<CompletableItemKPISnapshotSerializable>? = null,
                                    val otherKPIs: List<CompletableItemKPISnapshotSerializable>? = null,
                                    val comment: RichContentSerializable,
                                    val representativeMedias: List<OnTimelineMediaSnapshotSerializable>?= null,
                                    val projects: List<StatisticsSnapshotItemSerializable>? = null,
                                    val activities: List<StatisticsSnapshotItemSerializable>? = null,
                                    val tasks: List<ObjectiveSnapshotSerializable>? = null,
                                    val goals: List<ObjectiveSnapshotSerializable>? = null,
                                    val blocks: List<StatisticsSnapshotItemSerializable>? = null,
                                    val themes: List<StatisticsSnapshotItemSerializable>? = null,
                                    val content: RichContentSerializable? = null,
                                    val range: StatisticsRangeSerializable?= null,
                                    val mediaCount: Int? = null,
                                    val entryCount: Int? = null,
                                    val parent: ItemSerializable? = null,
                                    val notes: List<NoteSnapshotSerializable>? = null,
                                    val plannerItems: List<PlannerItemSnapshotSerializable>? = null,
                                    val taskStage: TaskStageSerializable? = null,
                                    val kpis: List<CompletableItemKPISnapshotSerializable>? = null,
                                    val isFinalOfRange: Boolean? = null,
                                    val snapshotRange: SnapshotRangeSerializable? = null,
                                    val activeCollectionItems: List<CollectionItemSnapshotSerializable>? = null,
                                    val archivedCollectionItems: List<CollectionItemSnapshotSerializable>? = null,
                                    val withCheckboxes: Boolean? = null,
                                    val nodes: List<OutlineNodeSnapshotSerializable>? = null,
                                    val viewSettings: OutlineViewSettingsSerializable? = null,
                                    val completion: PercentageSerializable? = null,
                                    val subtasks: List<SubtaskSnapshotSerializable>? = null,
                                    val span: String? = null,
                                    // Whiteboard view fields
                                    val canvasWidth: Double? = null,
                                    val canvasHeight: Double? = null,
                                    val background: WhiteboardBackgroundSerializable? = null,
                                    val whiteboardElements: List<WhiteboardElementSnapshotSerializable>? = null,
                                    ) {
    // Encodes this instance with the shared JSON configuration and the plugin-generated serializer
    // for this class.
    fun stringify() = stringify(JSON, serializer(), this)

    // A missing content becomes RichContent.empty() rather than null. The cast on range passes
    // null through but throws ClassCastException if the decoded range is not a Bounded range.
    // withCheckboxes is passed on as isCompletable. viewConfig is built as a Whiteboard when any
    // one of the three canvas fields is present, with missing parts filled in. For example,
    // canvasWidth 1200.0 with the other two null gives Whiteboard(1200.0, 4000.0, Plain()). When
    // all three are null, viewConfig is null.
    fun toSnapshotData() = SnapshotData(
            dateCreated.toDateTimeFromNoTzMillis(),
            type.toSnapshotType(),
            parent?.toItem(),
            title,
            goalState?.toGoalState(),
            previousGoalState?.toGoalState(),
            taskStage?.toTaskStage(),
            primaryKPIs?.map { it.toCompletableItemKPISnapshot() },
            otherKPIs?.map { it.toCompletableItemKPISnapshot() },
            kpis?.map { it.toCompletableItemKPISnapshot() },
            comment.toRichContent(),
            representativeMedias?.map { it.toOnTimelineMediaSnapshot() },
            content?.toRichContent()?: RichContent.empty(),
            range?.toStatisticsRange() as StatisticsRange.Bounded?,
            mediaCount = mediaCount,
            entryCount = entryCount,
            notes = notes?.map { it.toNoteSnapshot() },
            subtasks = subtasks?.map { it.toSubtaskSnapshot() },
            plannerItems = plannerItems?.map { it.toPlannerItemSnapshot() },
            snapshotRange = snapshotRange?.toSnapshotRange(),
            isFinalOfRange = isFinalOfRange,
            activeCollectionItems = activeCollectionItems?.map { it.toCollectionItemSnapshot() },
            archivedCollectionItems = archivedCollectionItems?.map { it.toCollectionItemSnapshot() },
            isCompletable = withCheckboxes,
            projects = projects?.map { it.toStatisticsSnapshotItem() },
            activities = activities?.map { it.toStatisticsSnapshotItem() },
            tasks = tasks?.map { it.toObjectiveSnapshot() },
            goals = goals?.map { it.toObjectiveSnapshot() },
            blocks = blocks?.map { it.toStatisticsSnapshotItem() },
            themes = themes?.map { it.toStatisticsSnapshotItem() },
            nodes = nodes?.map { it.toOutlineNodeSnapshot() },
            viewSettings = viewSettings?.toOutlineViewSettings(),
            completion = completion?.toPercentage(),
            span = span,
            viewConfig = if (canvasWidth != null || canvasHeight != null || background != null)
                NoteViewConfig.Whiteboard(
                    canvasWidth = canvasWidth ?: 4000.0,
                    canvasHeight = canvasHeight ?: 4000.0,
                    background = background?.toWhiteboardBackground()
                            ?: WhiteboardBackground.Plain(),
                )
            else null,
            whiteboardElements = whiteboardElements?.mapNotNull {
                // An element that fails to convert is logged and dropped instead of failing the
                // whole snapshot. For example, three stored elements with one bad one yield a list
                // of two. A null list stays null.
                try { it.toWhiteboardElementSnapshot() } catch (e: Throwable) { logException(e); null }
            },

    )
}

/**
 * The arguments are positional, so their order must match the constructor's parameter order
 * exactly. Reordering either side without the other would put values into the wrong fields
 * wherever the types happen to agree. The canvas width, height and background are read from
 * viewConfig, so a null viewConfig writes null for all three, and decoding then yields a null
 * viewConfig again.
 */
fun SnapshotData.toSerializable() = SnapshotDataSerializable(
        dateCreated.noTzMillis,
        type.toSerializable(),
        title,
        goalState?.toSerializable(),
        previousGoalState?.toSerializable(),
        primaryKPIs?.map { it.toSerializable() },
        otherKPIs?.map { it.toSerializable() },
        comment.toSerializable(),
        representativeMedias?.map { it.toSerializable() },
        projects?.map { it.toSerializable() },
        activities?.map { it.toSerializable() },
        tasks?.map { it.toSerializable() },
        goals?.map { it.toSerializable() },
        blocks?.map { it.toSerializable() },
        themes?.map { it.toSerializable() },
        content?.toSerializable(),
        range?.toSerializable(),
        mediaCount,
        entryCount,
        parent?.toSerializable(),
        notes?.map { it.toSerializable() },
        plannerItems?.map { it.toSerializable() },
        taskStage?.toSerializable(),
        kpis?.map { it.toSerializable() },
        isFinalOfRange,
        snapshotRange?.toSerializable(),
        activeCollectionItems?.map { it.toSerializable() },
        archivedCollectionItems?.map { it.toSerializable() },
        isCompletable,
        nodes?.map { it.toSerializable() },
        viewSettings?.toSerializable(),
        completion?.toSerializable(),
        subtasks?.map { it.toSerializable() },
        span,
        viewConfig?.canvasWidth,
        viewConfig?.canvasHeight,
        viewConfig?.background?.toSerializable(),
        whiteboardElements?.map { it.toSerializable() }
)
