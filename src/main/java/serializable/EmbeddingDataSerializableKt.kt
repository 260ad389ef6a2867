/*
 * Builds the serializable form of an EmbeddingData by passing each field positionally and
 * converting nested values through their own toSerializable extensions. Nullable fields use safe
 * calls, so absent values stay null, and lists are converted element by element.
 */
package serializable

import entity.entityData.EmbeddingData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun EmbeddingData.toSerializable(): EmbeddingDataSerializable {
    // Arguments are positional, so their order must match the EmbeddingDataSerializable
    // constructor. The two literal nulls are written as null for every input.
    return EmbeddingDataSerializable(
            dateCreated.noTzMillis,
            title,
            order,
            entity?.toSerializable(),
            null,
            null,
            type.toSerializable(),
            parent.toSerializable(),
            richContent?.toSerializable(),
            richContent2?.toSerializable(),
            swatches?.toSerializable(),
            comments?.map { it.toSerializable() },
            properties?.map { it.toSerializable() },
            completableItemState?.toSerializable(),
            archived,
            archivedAt?.toSerializable(),
            completedAt?.toSerializable(),
            weight?.toSerializable(),
            kpiInfos?.map { it.toSerializable() },
            isCompletable,
            startingDate?.toSerializable(),
            linkedItems?.map { it.toSerializable() },
            parentNode,
            original,
            repeatable,
            repeatingGoal,
            dueDate?.toSerializable(),
        whiteboardElementData?.toSerializable()
    )
}
