/*
 * Applies one whiteboard command, or its inverse when the undo flag is set, straight to the stored
 * embeddings. run hands the command to apply, which branches on its kind and recurses for
 * BatchMove and Compound, with the same undo flag throughout. Elements are added by saving an
 * entity built from stored embedding data under a fixed id, and removed through DeleteEmbedding.
 * Changes to existing elements go through UpdateWhiteboardElement, mostly via setData, which
 * rewrites the element's whiteboard data.
 */
package operation.whiteboard

import business.useCase.WhiteboardCommand
import business.useCase.appendSegmentToData
import business.useCase.saveAndNotify
import entity.entityData.EmbeddingData
import entity.support.embedding.EmbeddingType
import entity.support.whiteboard.WhiteboardElementData
import org.welvitra.diary.appcore.business.operation.DeleteEmbedding
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Writes a whiteboard command to the store: undone ([undo] true) or done again. Elements are put
 * back from their saved embedding data under their own ids; edits set the side of the command's
 * before/after values; a Compound is undone last to first. An element that no longer exists is
 * skipped by the edits.
 */
class ApplyWhiteboardCommand(
    val command: WhiteboardCommand,
    val undo: Boolean,
    val repositories: Repositories
) : Operation {

    /**
     * Only the command given at construction is run; apply takes a parameter so that nested
     * commands can reuse it.
     */
    suspend fun run() = apply(command)

    private suspend fun apply(command: WhiteboardCommand) {
        // Add, CreateLine and Duplicate add on redo and remove on undo, while Delete is the
        // reverse: undoing a delete saves the elements again under their old ids.
        when (command) {
            is WhiteboardCommand.Add -> addOrRemove(!undo, command.elementId, command.embeddingData)
            is WhiteboardCommand.CreateLine -> addOrRemove(!undo, command.elementId, command.embeddingData)
            is WhiteboardCommand.Delete -> command.elements.forEach { addOrRemove(undo, it.elementId, it.embeddingData) }
            is WhiteboardCommand.Duplicate -> command.elements.forEach { addOrRemove(!undo, it.createdId, it.embeddingData) }
            is WhiteboardCommand.Update -> {
                // Update replaces the whole element data with one side, so every field, not just
                // the edited ones, goes back to that snapshot.
                val data = if (undo) command.beforeData else command.afterData
                // The type follows the data, so a type conversion is undone too.
                UpdateWhiteboardElement(command.elementId, repositories, { embedding, _ ->
                    embedding.type = EmbeddingType.fromIntValue(data.elementType)
                    embedding.whiteboardElementData = data
                }, "ApplyWhiteboardCommand").run()
            }
            is WhiteboardCommand.Move -> setData(command.elementId) {
                // Only x and y change; the rest of the element's current data is kept as it is.
                if (undo) it.copy(x = command.beforeX, y = command.beforeY) else it.copy(x = command.afterX, y = command.afterY)
            }
            is WhiteboardCommand.BatchMove -> command.moves.forEach { apply(it) }
            is WhiteboardCommand.Resize -> setData(command.elementId) {
                // Position, size and autoHeight are all set from the same side, so a resize that
                // also moved the element is undone in one step.
                if (undo) it.copy(x = command.beforeX, y = command.beforeY, width = command.beforeW, height = command.beforeH, autoHeight = command.beforeAutoHeight)
                else it.copy(x = command.afterX, y = command.afterY, width = command.afterW, height = command.afterH, autoHeight = command.afterAutoHeight)
            }
            is WhiteboardCommand.AppendSegment -> setData(command.targetLineId) {
                // Undo drops the segment by its id. Redo appends it again using the line's current
                // origin, where a missing x or y counts as 0.0.
                if (undo) it.withoutSegments(setOf(command.segment.id))
                else appendSegmentToData(it, it.x ?: 0.0, it.y ?: 0.0, command.segment.id, command.segment.points)
            }
            is WhiteboardCommand.Group -> if (undo) {
                // Undoing a group first deletes the new group record, then points each member back
                // at its previous group, which may be null.
                repositories.embeddings.delete(command.groupId)
                command.members.forEach { setGroupId(it.elementId, it.previousGroupId) }
                // Each dissolved group is saved again under its old id before its members are
                // pointed back at it.
                command.dissolvedGroups.forEach { dissolved ->
                    dissolved.embeddingData.toEntity(dissolved.groupId, repositories).saveAndNotify(repositories)
                    dissolved.memberIds.forEach { setGroupId(it, dissolved.groupId) }
                }
            } else {
                // On redo the group record is saved before any member refers to it.
                command.groupEmbeddingData.toEntity(command.groupId, repositories).saveAndNotify(repositories)
                command.members.forEach { setGroupId(it.elementId, command.groupId) }
                // Dissolved groups lose their members first and are deleted afterwards, so no
                // member is left pointing at a deleted group.
                command.dissolvedGroups.forEach { dissolved ->
                    dissolved.memberIds.forEach { setGroupId(it, null) }
                    repositories.embeddings.delete(dissolved.groupId)
                }
            }
            is WhiteboardCommand.Ungroup -> if (undo) {
                // Undoing an ungroup saves the group again under its old id, then gives each
                // member back the group id it had before.
                command.groupEmbeddingData.toEntity(command.groupId, repositories).saveAndNotify(repositories)
                command.members.forEach { setGroupId(it.elementId, it.previousGroupId) }
            } else {
                // The members go to the group the ungrouped one was in.
                val parentGroupId = command.groupEmbeddingData.whiteboardElementData?.groupId
                command.members.forEach { setGroupId(it.elementId, parentGroupId) }
                // The group record is deleted only after all its members have been moved out of
                // it.
                repositories.embeddings.delete(command.groupId)
            }
            is WhiteboardCommand.ReorderZ -> setData(command.elementId) { it.copy(zIndex = if (undo) command.fromZ else command.toZ) }
            is WhiteboardCommand.ReorderFrame -> UpdateWhiteboardElement(command.frameEntryId, repositories, { embedding, _ ->
                embedding.order = if (undo) command.previousOrder else command.newOrder
            }, "ApplyWhiteboardCommand").run()
            is WhiteboardCommand.Compound -> (if (undo) command.commands.asReversed() else command.commands).forEach { apply(it) }
            is WhiteboardCommand.EmbeddingUpdate -> (if (undo) command.beforeData else command.afterData)
                .toEntity(command.embeddingId, repositories).saveAndNotify(repositories)
        }
    }

    /**
     * Puts the element back from [data] when [add], else deletes it.
     */
    private suspend fun addOrRemove(add: Boolean, elementId: String, data: EmbeddingData) {
        // Saving under elementId keeps the id that later commands in the history use to refer to
        // this element.
        if (add) data.toEntity(elementId, repositories).saveAndNotify(repositories)
        else DeleteEmbedding(elementId, repositories).run().notifyDatabaseChanged()
    }

    private suspend fun setData(elementId: String, transform: (WhiteboardElementData) -> WhiteboardElementData) {
        // transform receives the element's current whiteboard data, and its result replaces that
        // data as a whole.
        UpdateWhiteboardElement(elementId, repositories, { embedding, data ->
            embedding.whiteboardElementData = transform(data)
        }, "ApplyWhiteboardCommand").run()
    }

    /**
     * A null groupId takes the element out of every group.
     */
    private suspend fun setGroupId(elementId: String, groupId: String?) = setData(elementId) { it.copy(groupId = groupId) }
}
