package serializable

import entity.entityData.SnapshotData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Arguments are positional, so their order must match the SnapshotDataSerializable constructor;
 * swapping neighbours of the same type would still compile. Null lists and objects stay null
 * rather than becoming empty, and viewConfig is flattened into width, height and background, all
 * three null when viewConfig is null.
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
