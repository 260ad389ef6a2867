package business.useCase

import entity.entityData.EmbeddingData
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.WhiteboardElementData

/**
 * Reversible whiteboard actions, each carrying the state needed to undo and
 * redo it.
 */
sealed class WhiteboardCommand {
    companion object {
        const val MAX_STACK_SIZE = 150
    }

    // ── Core element lifecycle ────────────────────────────────────────────

    /** Add an element to the board. */
    data class Add(
        val elementId: String,
        val embeddingData: EmbeddingData,
    ) : WhiteboardCommand()

    /** Remove one or more elements from the board. */
    data class Delete(
        val elements: List<DeletedElement>,
    ) : WhiteboardCommand() {
        /**
         * The full embedding data is kept, not just the id, so undo can put back an element that
         * no longer exists on the board.
         */
        data class DeletedElement(val elementId: String, val embeddingData: EmbeddingData)
    }

    /** Update data of an existing element. */
    data class Update(
        val elementId: String,
        val beforeData: WhiteboardElementData,
        val afterData: WhiteboardElementData,
    ) : WhiteboardCommand()

    /** Duplicate elements onto the board; carries the created copies and their ids. */
    data class Duplicate(
        val elements: List<DuplicatedElement>,
    ) : WhiteboardCommand() {
        /**
         * createdId is the id of the new copy, not of the source element.
         */
        data class DuplicatedElement(val createdId: String, val embeddingData: EmbeddingData)
    }

    // ── Multi-element operations ──────────────────────────────────────────

    /** Move several elements at once; each [Move] carries absolute before/after coordinates. */
    data class BatchMove(
        val moves: List<Move>,
    ) : WhiteboardCommand()

    /**
     * Move is itself a command as well as the item type of BatchMove, so one element's move can be
     * recorded alone or inside a batch. Both coordinate pairs are stored so the step can be undone
     * and redone.
     */
    data class Move(
        val elementId: String,
        val beforeX: Double,
        val beforeY: Double,
        val afterX: Double,
        val afterY: Double,
    ) : WhiteboardCommand()

    /** Resize an element: before/after position, size and auto-height. */
    data class Resize(
        val elementId: String,
        val beforeX: Double,
        val beforeY: Double,
        val beforeW: Double,
        val beforeH: Double,
        val beforeAutoHeight: Boolean,
        val afterX: Double,
        val afterY: Double,
        val afterW: Double,
        val afterH: Double,
        val afterAutoHeight: Boolean,
    ) : WhiteboardCommand()

    /** Append one segment to an existing line. */
    data class AppendSegment(
        val targetLineId: String,
        val segment: LineSegment,
    ) : WhiteboardCommand()

    /** Create a new line. */
    data class CreateLine(
        val elementId: String,
        val embeddingData: EmbeddingData,
    ) : WhiteboardCommand()

    // ── Grouping ──────────────────────────────────────────────────────────

    /** Group elements; [dissolvedGroups] holds the groups dissolved by this grouping. */
    data class Group(
        val groupId: String,
        val groupEmbeddingData: EmbeddingData,
        val members: List<GroupMember>,
        val dissolvedGroups: List<DissolvedGroup>,
    ) : WhiteboardCommand()

    /**
     * A null previousGroupId means the element belonged to no group before this command.
     */
    data class GroupMember(val elementId: String, val previousGroupId: String?)

    /**
     * This is not a command. It only records a group that a Group command dissolved. Keeping the
     * member ids and the embedding data lets undo rebuild that group with the same id and members.
     */
    data class DissolvedGroup(
        val groupId: String,
        val memberIds: List<String>,
        val embeddingData: EmbeddingData,
    )

    /** Dissolve a group. */
    data class Ungroup(
        val groupId: String,
        val groupEmbeddingData: EmbeddingData,
        val members: List<GroupMember>,
    ) : WhiteboardCommand()

    // ── Z-order ───────────────────────────────────────────────────────────

    /** Change an element's z-order. */
    data class ReorderZ(
        val elementId: String,
        val fromZ: Int,
        val toZ: Int,
    ) : WhiteboardCommand()

    /** Change an element's frame order. */
    data class ReorderFrame(
        val frameEntryId: String,
        val previousOrder: Double,
        val newOrder: Double,
    ) : WhiteboardCommand()

    // ── Bundles ───────────────────────────────────────────────────────────

    /** Several commands treated as one undo step. */
    data class Compound(val commands: List<WhiteboardCommand>) : WhiteboardCommand()

    // ── Linked embedding updates ──────────────────────────────────────────

    /** Update of an embedding's data. */
    data class EmbeddingUpdate(
        val embeddingId: String,
        val beforeData: EmbeddingData,
        val afterData: EmbeddingData,
    ) : WhiteboardCommand()
}
