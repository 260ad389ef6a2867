/*
 * Runs the edits and loads of a note's whiteboard as use cases. Each one's executeAsFlow hands a
 * body to useCaseFlow along with a lambda that wraps a failure in that use case's Error result. A
 * body's value is its result: a Success carrying the before and after data that the screen records
 * for undo, or null when there is nothing to report. Private helpers at the end hold the longer
 * bodies for deleting, duplicating and grouping. Many bodies finish by calling
 * EventBus.notifyEmbeddingsChangedForParent(noteId), which is how the open whiteboard learns that
 * its elements changed.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.factory.AidingFactory
import data.repository.QuerySpec
import entity.Embedding
import entity.Template
import entity.entityData.EmbeddingData
import entity.entityData.TemplateData
import entity.entityData.toData
import entity.support.FileType
import entity.support.RichContent
import entity.support.aiding.AidingInfo
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UITemplate
import entity.support.ui.toUIEmbedding
import entity.support.ui.toUITemplate
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.ConnectorEndpointMoveData
import entity.support.whiteboard.ElementMoveData
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.WhiteboardElementData
import entity.support.whiteboard.WhiteboardTemplateElement
import entity.toWhiteboardElementData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.embedding.SaveEmbedding
import operation.whiteboard.ApplyWhiteboardCommand
import operation.whiteboard.AutoUngroupAfterDelete
import operation.whiteboard.ClearMindmapOnDelete
import operation.whiteboard.CollectMindmapSubtreeIds
import operation.whiteboard.DeleteMindmapSubtree
import operation.whiteboard.EraseStrokesOperation
import operation.whiteboard.MAX_GROUP_DEPTH
import operation.whiteboard.MergeStrokesOperation
import operation.whiteboard.UpdateWhiteboardElement
import operation.whiteboard.groupDepthAfterGrouping
import operation.whiteboard.newWhiteboardElements
import operation.whiteboard.shiftedBy
import operation.whiteboard.whiteboardElementsOf
import operation.whiteboard.withGroupMembers
import org.welvitra.diary.appcore.business.operation.DeleteEmbedding
import operation.SaveEntity
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.business.useCase.maybeNotifyEmbeddingParent
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.screen.whiteboard.AddSvgFromCodeEvent
import org.welvitra.diary.core.presentation.screen.whiteboard.PickSvgFileEvent
import serializable.intValue

/**
 * The whiteboard of a note: loading its elements, view settings and templates, and the edits of
 * its elements (adding, deleting, duplicating, grouping, moving, resizing, locking, z-order,
 * strokes, mindmap nodes, templates, undo and redo) with the results the whiteboard screen turns
 * into undo commands.
 */
class WhiteboardUseCase {

    /**
     * Queries the note's whiteboard embeddings and converts them to UI models. Anything the
     * conversion yields that is not a whiteboard element UI model is dropped from the list.
     */
    class LoadElements(val noteId: String, val repositories: Repositories) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val embeddings = repositories.embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
            // LoadElementsEmbeddingsToUi is built from the embeddings and this use case, then
            // invoked with the coroutine scope; coroutineScope returns only after every child
            // coroutine started in it has finished.
            Success(coroutineScope { LoadElementsEmbeddingsToUi(embeddings, this@LoadElements)(this) }.filterIsInstance<UIEmbedding.WhiteboardElement>())
        }
    }

    /**
     * The elements for a thumbnail, with a key that changes whenever the drawing would: the
     * renderer version, canvas, background and the elements' last changes.
     */
    class LoadElementsWithVersionKey(
        val noteId: String,
        val rendererVersion: String,
        val canvasWidth: Double,
        val canvasHeight: Double,
        val backgroundHash: String,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val versionKey: String) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val embeddings = repositories.embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
            val elements = coroutineScope { LoadElementsWithVersionKeyUis(embeddings, this@LoadElementsWithVersionKey)(this) }.filterIsInstance<UIEmbedding.WhiteboardElement>()
            // The newest change time among the embeddings, or 0 when the board is empty.
            val lastChanged = embeddings.maxOfOrNull { it.metaData.dateLastChanged.unixMillisLong } ?: 0L
            // Example: renderer "3", canvas 800.0 by 600.0, hash "h" and two elements last changed
            // at 1000 give "3_800.0_600.0_h_2_1000". Adding or deleting an element changes the
            // count; editing one changes the time.
            Success(elements, listOf(rendererVersion, canvasWidth, canvasHeight, backgroundHash, embeddings.size, lastChanged).joinToString("_"))
        }
    }

    class LoadViewSettings(val noteId: String, val repositories: Repositories) : UseCase() {
        class Success(val settings: AidingInfo.WhiteboardViewSettings?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The settings are read from the aiding whose id AidingFactory derives from the note.
            // A missing aiding, or one holding another kind of info, gives Success(null) rather
            // than an error.
            val aiding = repositories.aidings.getItem(AidingFactory.whiteboardSettingsId(noteId.toItem(NoteModel)))
            Success(aiding?.info as? AidingInfo.WhiteboardViewSettings)
        }
    }

    class LoadWhiteboardTemplates(val repositories: Repositories) : UseCase() {
        /**
         * Reads every template and keeps only the whiteboard ones. Its results are the shared
         * LoadWhiteboardTemplatesSuccess and LoadWhiteboardTemplatesError classes below, not
         * nested classes.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ LoadWhiteboardTemplatesError(it) }) {
            LoadWhiteboardTemplatesSuccess(
                repositories.templates.query(QuerySpec.allItems()).filterIsInstance<Template.Whiteboard>().map { it.toUITemplate(repositories, false) }
            )
        }
    }

    /**
     * These result classes sit at this level and are shared by the template use cases instead of
     * being nested in each one.
     */
    class LoadWhiteboardTemplatesSuccess(val templates: List<UITemplate>) : SuccessResult
    class LoadWhiteboardTemplatesError(error: Throwable) : ErrorResult(error)
    object SaveAsTemplateSuccess : SuccessResult
    class SaveAsTemplateError(error: Throwable) : ErrorResult(error)
    object ApplyTemplateSuccess : SuccessResult
    class ApplyTemplateError(error: Throwable) : ErrorResult(error)

    /**
     * Appends a pen stroke to the line it was drawn next to, or makes it a line of its own.
     */
    class AppendStroke(
        val noteId: String,
        val targetLineId: String,
        val strokePoints: List<CanvasPoint>,
        val penConfig: PenConfig,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Appended names the line that received the stroke, the new segment and the element after
         * the change. FellThrough carries the element that was created instead.
         */
        sealed class Success : SuccessResult {
            class Appended(val targetLineId: String, val segment: LineSegment, val updatedElement: UIEmbedding.WhiteboardElement) : Success()
            class FellThrough(val createdElement: UIEmbedding.WhiteboardElement) : Success()
        }
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * The whole body lives in AppendStrokeExecution, which is built from this use case.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { AppendStrokeExecution(this).execute() }
    }

    class MoveElement(val elementId: String, val x: Double, val y: Double, val repositories: Repositories) : UseCase() {
        /**
         * The position before the move lets the screen record an undo of it. The move itself is
         * done by executeMove.
         */
        class Success(val element: UIEmbedding.WhiteboardElement, val beforeX: Double, val beforeY: Double) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { executeMove() }
    }

    /**
     * The new position of one element.
     */
    data class ElementMove(val x: Double, val y: Double)

    class MoveElements(
        val moves: List<ElementMoveData>,
        val connectorEndpointMoves: List<ConnectorEndpointMoveData>,
        val suppressUndoCommand: Boolean,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * beforePositions maps each moved element's id to its (x, y) before the move. The
         * connector maps hold each affected connector's whiteboard data before and after, keyed by
         * id. suppressUndoCommand is passed through unchanged.
         */
        class Success(
            val elements: List<UIEmbedding.WhiteboardElement>,
            val beforePositions: Map<String, Pair<Double, Double>>,
            val suppressUndoCommand: Boolean,
            val connectorUpdates: List<UIEmbedding.WhiteboardElement>,
            val connectorBeforeData: Map<String, WhiteboardElementData>,
            val connectorAfterData: Map<String, WhiteboardElementData>
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { executeAsFlowBody() }
    }

    /**
     * update maps the element's current whiteboard data to its new data. Success reports the data
     * on both sides together with a noOp flag.
     */
    class UpdateElement(
        val elementId: String,
        val update: (WhiteboardElementData) -> WhiteboardElementData,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val element: UIEmbedding.WhiteboardElement, val beforeData: WhiteboardElementData?, val afterData: WhiteboardElementData?, val noOp: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { runUpdateElement() }
    }

    class UpdateEmbeddingOrder(val elementId: String, val newOrder: Double, val repositories: Repositories) : UseCase() {
        /**
         * Both orders are returned so the screen can record the change as an undo step.
         */
        class Success(val element: UIEmbedding.WhiteboardElement, val previousOrder: Double, val newOrder: Double, val noOp: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { runUpdateEmbeddingOrder() }
    }

    /**
     * No Success class is declared here; what it returns is up to convertElementTypeExecuteAsFlow.
     */
    class ConvertElementType(val elementId: String, val targetType: EmbeddingType.WhiteboardElement, val repositories: Repositories) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { convertElementTypeExecuteAsFlow() }
    }

    class MoveMindmapNode(
        val noteId: String,
        val nodeId: String,
        val newParentNodeId: String?,
        val sourceMindmapElementId: String,
        val destinationMindmapElementId: String,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * The command may be null; crossMindmapSaveChain gives null when it saved no node.
         */
        class Success(val command: WhiteboardCommand?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { executeBody() }
    }

    class PickAndAddSvgFile(val noteId: String, val event: PickSvgFileEvent, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ AddElement.Error(it) }) {
            // When pickFile gives null, the flow ends with a null result, not an error. Failures
            // map to AddElement.Error, so the screen treats this use case like an added element.
            repositories.os.pickFile(listOf(FileType.Other("svg")))?.let { addSvgFile(it) }
        }
    }

    /**
     * SVG markup placed on the whiteboard as an image of a new managed SVG file.
     */
    class AddSvgFromCode(val noteId: String, val event: AddSvgFromCodeEvent, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ AddElement.Error(it) }) {
            // A fresh id in the file name keeps each created SVG file distinct. A null from the
            // helper gives a null result; otherwise the result is AddElement.Success.
            createSvgJIFileAndAddImageEmbedding(
                noteId, "svg_${IdGenerator.newId()}.svg", event.svgContent, event.x, event.y, event.width, event.height, repositories
            )?.let { AddElement.Success(it) }
        }
    }

    /**
     * One new element on top of the others; [title] is a mindmap's title.
     */
    class AddElement(val noteId: String, val data: WhiteboardElementData, val title: String, val repositories: Repositories) : UseCase() {
        class Success(val element: UIEmbedding.WhiteboardElement) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(saveNewElement(noteId, data, repositories, title))
        }
    }

    class AddElements(val noteId: String, val elements: List<WhiteboardElementData>, val repositories: Repositories) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val createdElements: List<WhiteboardCommand>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Each element is paired with an empty title. newWhiteboardElements returns (id,
            // embedding) pairs that have not been saved yet.
            val prepared = newWhiteboardElements(noteId, elements.map { it to "" }, repositories)
            val saved = saveAddedElements(prepared, this)
            // One notification covers the whole batch and is sent only after all the elements are
            // saved.
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            // Each created element becomes an Add command holding its id and data, so undo can
            // remove it again.
            Success(saved, prepared.map { (id, embedding) -> WhiteboardCommand.Add(id, embedding.toData()) })
        }
    }

    class AddConnector(val noteId: String, val data: WhiteboardElementData, val repositories: Repositories) : UseCase() {
        class Success(val connector: UIEmbedding.WhiteboardElement) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Connectors take the same path as other new elements, with the default empty title.
            Success(saveNewElement(noteId, data, repositories))
        }
    }

    /**
     * A node in the mindmap element [mindmapElementId], under [parentNode] (null: a root node). The
     * whiteboard reloads its elements to show it.
     */
    class AddMindmapNode(
        val noteId: String,
        val mindmapElementId: String,
        val parentNode: String?,
        val title: String,
        val order: Double,
        val repositories: Repositories
    ) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The node's parent item is the mindmap element, given by its id under EmbeddingModel.
            // The node has empty rich content, and null is passed where toEntity takes an id.
            EmbeddingData.mindmapNode(mindmapElementId.toItem(EmbeddingModel), title, RichContent.empty(), parentNode, null, order)
                .toEntity(null, repositories)
                .saveAndNotify(repositories)
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            // A null result means the screen gets no Success object and learns of the node only
            // through the notification above.
            null
        }
    }

    /**
     * Deletes the elements, the links to them and the connectors touching them, and a mindmap's
     * nodes; groups left with one member or none are dissolved. The result carries every deleted
     * embedding's data for undo, and [Success.ungrouped] the changes of the members that a deleted
     * or dissolved group left.
     */
    class DeleteElement(val noteId: String, val elementId: String, val repositories: Repositories) : UseCase() {
        class Success(val deletedIds: List<String>, val snapshots: List<EmbeddingData>, val ungrouped: List<WhiteboardCommand.Update> = listOf()) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The deleted pairs are split into ids and snapshots in the same order, so the nth id
            // matches the nth snapshot.
            val (deleted, ungrouped) = deleteElements(noteId, listOf(elementId), repositories)
            Success(deleted.map { it.first }, deleted.map { it.second }, ungrouped)
        }
    }

    class DeleteElements(val noteId: String, val elementIds: List<String>, val repositories: Repositories) : UseCase() {
        class Success(val deletedIds: List<String>, val snapshots: List<EmbeddingData>, val ungrouped: List<WhiteboardCommand.Update> = listOf()) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Same body as DeleteElement, over several targets at once.
            val (deleted, ungrouped) = deleteElements(noteId, elementIds, repositories)
            Success(deleted.map { it.first }, deleted.map { it.second }, ungrouped)
        }
    }

    /**
     * Deletes the node and every node under it.
     */
    class DeleteMindmapNode(val noteId: String, val mindmapElementId: String, val nodeId: String, val repositories: Repositories) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The subtree is deleted before the notification, so a reload triggered by it no
            // longer sees those nodes.
            DeleteMindmapSubtree(mindmapElementId, nodeId, repositories).run()
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            null
        }
    }

    /**
     * Edits a mindmap node, or a mindmap's own swatch, through its embedding data.
     */
    class UpdateMindmapNode(val noteId: String, val embeddingId: String, val edit: EmbeddingData.() -> Unit, val repositories: Repositories) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing embedding is skipped without an error, but the notification is still sent.
            repositories.embeddings.getItem(embeddingId)?.update(repositories, edit)?.saveAndNotify(repositories)
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            null
        }
    }

    /**
     * Copies of the elements (and of everything inside the groups among them), shifted by
     * [DUPLICATE_OFFSET] and stacked above the board; copies of grouped elements join the copies of
     * their groups, and a connector's ends follow the copied elements. [preassignedIds] gives the
     * copies' ids the screen already chose.
     */
    class DuplicateElements(
        val noteId: String,
        val elementIds: List<String>,
        val preassignedIds: Map<String, String>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * One copy: its UI model, its new id and the data it was saved with. The Duplicate undo
         * command is built from the last two.
         */
        class DuplicateResult(val element: UIEmbedding.WhiteboardElement, val newId: String, val newData: EmbeddingData)
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val createdElements: List<WhiteboardCommand.Duplicate.DuplicatedElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { duplicate() }
    }

    /**
     * Puts the elements into a new group, inside the group they all share if they share one;
     * groups they leave with one member or none are dissolved.
     */
    class GroupElements(val noteId: String, val elementIds: List<String>, val repositories: Repositories) : UseCase() {
        /**
         * members pairs each element with the group it was in before. dissolvedGroups lists the
         * groups this grouping left too small, so undo can restore them.
         */
        class Success(
            val groupId: String,
            val groupEmbeddingData: EmbeddingData,
            val members: List<WhiteboardCommand.GroupMember>,
            val dissolvedGroups: List<WhiteboardCommand.DissolvedGroup>
        ) : SuccessResult
        /**
         * Returned instead of grouping when the new nesting would be deeper than MAX_GROUP_DEPTH;
         * nothing is saved then.
         */
        object DepthExceeded : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { group() }
    }

    /**
     * Dissolves the group: its members go to the group it was in.
     */
    class UngroupElements(val noteId: String, val groupId: String, val repositories: Repositories) : UseCase() {
        class Success(val groupId: String, val groupEmbeddingData: EmbeddingData, val members: List<WhiteboardCommand.GroupMember>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A group id that does not load as a group gives a null result and changes nothing.
            val group = repositories.embeddings.getItemCast<Embedding.WhiteboardElement.Group>(groupId) ?: return@useCaseFlow null
            val members = repositories.whiteboardElementsOf(noteId).filter { it.groupId == groupId }
            // Each member moves up to the group's own parent group, or to the top level when that
            // is null.
            members.forEach { member -> updateGroupId(member.id, group.groupId, repositories) }
            // The group record is deleted only after no member points at it any more.
            repositories.embeddings.delete(groupId)
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            // Each GroupMember pairs a member with this group's id. Together with the group's
            // data, this lets undo recreate the group and put the members back.
            Success(groupId, group.toData(), members.map { WhiteboardCommand.GroupMember(it.id, groupId) })
        }
    }

    /**
     * Brings the element above all the others, or below them.
     */
    class ReorderZ(val noteId: String, val elementId: String, val toFront: Boolean, val repositories: Repositories) : UseCase() {
        class Success(val affectedElements: List<UIEmbedding.WhiteboardElement>, val elementId: String?, val fromZ: Int?, val toZ: Int?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val elements = repositories.whiteboardElementsOf(noteId)
            val element = elements.firstOrNull { it.id == elementId } ?: return@useCaseFlow null
            // Example: the other elements have z 0, 2 and 5, and the element has z 3. Bringing it
            // to the front gives 6; sending it to the back gives -1. An element at z 7 that is
            // sent to the front is already there and comes back unchanged.
            val others = elements.filter { it.id != elementId }.map { it.zIndex }
            // Already at that end: nothing changes and nothing is recorded.
            if (others.isEmpty() || (toFront && element.zIndex > others.max()) || (!toFront && element.zIndex < others.min())) {
                return@useCaseFlow Success(emptyList(), null, null, null)
            }
            // Only this element's zIndex changes; the others keep theirs, so the result lists a
            // single affected element.
            val toZ = if (toFront) others.max() + 1 else others.min() - 1
            // A null from run gives a null use-case result.
            val result = UpdateWhiteboardElement(elementId, repositories, { embedding, data ->
                embedding.whiteboardElementData = data.copy(zIndex = toZ)
            }, "ReorderZ").run() ?: return@useCaseFlow null
            Success(listOf(result.afterUI), elementId, element.zIndex, toZ)
        }
    }

    class ResizeElement(
        val elementId: String,
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val repositories: Repositories
    ) : UseCase() {
        class Success(
            val element: UIEmbedding.WhiteboardElement,
            val beforeX: Double,
            val beforeY: Double,
            val beforeW: Double,
            val beforeH: Double,
            val beforeAutoHeight: Boolean
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A size set by hand ends the automatic height.
            val result = UpdateWhiteboardElement(elementId, repositories, { embedding, data ->
                embedding.whiteboardElementData = data.copy(x = x, y = y, width = width, height = height, autoHeight = false)
            }, "ResizeElement").run() ?: return@useCaseFlow null
            val before = result.beforeData
            // Before values that are missing read as 0.0 in the result.
            Success(result.afterUI, before.x ?: 0.0, before.y ?: 0.0, before.width ?: 0.0, before.height ?: 0.0, before.autoHeight)
        }
    }

    class SetElementsLocked(val elementIds: List<String>, val locked: Boolean, val repositories: Repositories) : UseCase() {
        class Change(val elementId: String, val beforeData: WhiteboardElementData, val afterData: WhiteboardElementData)
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val changes: List<Change>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Ids whose update returns null are left out of both lists in the result.
            val results = elementIds.mapNotNull { id ->
                UpdateWhiteboardElement(id, repositories, { embedding, data ->
                    embedding.whiteboardElementData = data.copy(locked = locked)
                }, "SetElementsLocked").run()?.let { id to it }
            }
            // Every updated element is returned for display, but results flagged noOp produce no
            // Change record.
            Success(
                results.map { it.second.afterUI },
                results.filterNot { it.second.noOp }.map { (id, result) -> Change(id, result.beforeData, result.afterData) }
            )
        }
    }

    /**
     * Takes back [command], the stack's next command to undo, and gives all the elements after it.
     */
    class Undo(val noteId: String, val command: WhiteboardCommand, val repositories: Repositories) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // true marks taking the command back; Redo below passes false. The whole board is
            // reloaded afterwards rather than patching only the changed elements.
            ApplyWhiteboardCommand(command, true, repositories).run()
            Success(loadUiElements(noteId, repositories))
        }
    }

    /**
     * Does [command], the stack's next command to redo, again, and gives all the elements after it.
     */
    class Redo(val noteId: String, val command: WhiteboardCommand, val repositories: Repositories) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Same as Undo except that the command is applied forwards.
            ApplyWhiteboardCommand(command, false, repositories).run()
            Success(loadUiElements(noteId, repositories))
        }
    }

    class MergeStrokes(val noteId: String, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The operation's result goes to notifyDatabaseChanged before the whiteboard's own
            // notification is sent.
            MergeStrokesOperation(noteId, repositories).run().notifyDatabaseChanged()
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            Success
        }
    }

    class EraseStrokes(
        val noteId: String,
        val path: List<CanvasPoint>,
        val eraserSize: Double,
        val minX: Double,
        val minY: Double,
        val maxX: Double,
        val maxY: Double,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val command: WhiteboardCommand?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The path, eraser size and bounds are passed to the operation as given. A null
            // command sends no notification, and Success(null) leaves the screen with nothing to
            // record.
            val command = EraseStrokesOperation(noteId, path, eraserSize, minX, minY, maxX, maxY, repositories).run()
            if (command != null) EventBus.notifyEmbeddingsChangedForParent(noteId)
            Success(command)
        }
    }

    /**
     * A whiteboard template of the elements (and everything inside the groups among them), placed
     * relative to their top-left corner.
     */
    class SaveAsTemplate(val noteId: String, val title: String, val elementIds: List<String>, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ SaveAsTemplateError(it) }) {
            val all = repositories.whiteboardElementsOf(noteId)
            // withGroupMembers widens the selection to include the contents of the selected
            // groups.
            val ids = withGroupMembers(all, elementIds)
            val elements = all.filter { it.id in ids }
            // An empty selection leaves both offsets at 0.0 and saves a template with no elements.
            val minX = elements.minOfOrNull { it.x } ?: 0.0
            val minY = elements.minOfOrNull { it.y } ?: 0.0
            val template = TemplateData(
                title = title,
                type = TemplateType.Whiteboard,
                elements = elements.map {
                    // Example: elements at (100, 50) and (140, 80) are stored at (0, 0) and (40,
                    // 30). Each keeps its own id, which ApplyTemplate later maps to a new one.
                    // Only mindmaps carry a title.
                    WhiteboardTemplateElement(it.id, it.toWhiteboardElementData().shiftedBy(-minX, -minY), (it as? Embedding.WhiteboardElement.Mindmap)?.title)
                }
            ).toEntity(null, repositories)
            SaveEntity(template, repositories).run().notifyDatabaseChanged()
            SaveAsTemplateSuccess
        }
    }

    /**
     * Places the template's elements with their top-left corner at ([canvasX], [canvasY]), on top
     * of the board, with new ids that their groups, connectors and links follow.
     */
    class ApplyTemplate(val noteId: String, val templateId: String, val canvasX: Double, val canvasY: Double, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ ApplyTemplateError(it) }) {
            // error(...) throws, so a template that is missing or not a whiteboard template ends
            // the flow as ApplyTemplateError.
            val template = repositories.templates.getItem(templateId) as? Template.Whiteboard
                ?: error("ApplyTemplate: no whiteboard template $templateId")
            // The elements are sorted by their stored zIndex, and the list of new ids below
            // follows the same order.
            val elements = template.elements.sortedBy { it.elementData.zIndex }
            // Every template element gets its new id before any element is created, so the
            // references between them can all be rewritten.
            val newIds = elements.associate { it.templateElementId to IdGenerator.newId() }
            // An id that is not in the template, such as a group or target outside it, is kept as
            // it is.
            fun String.remapped() = newIds[this] ?: this
            // Example: stored positions (0, 0) and (40, 30), placed at (300, 200), land at (300,
            // 200) and (340, 230). The last argument hands newWhiteboardElements the new ids in
            // the sorted order.
            newWhiteboardElements(noteId, elements.map { element ->
                element.elementData.shiftedBy(canvasX, canvasY).copy(
                    groupId = element.elementData.groupId?.remapped(),
                    fromId = element.elementData.fromId?.remapped(),
                    toId = element.elementData.toId?.remapped(),
                    targetId = element.elementData.targetId?.remapped()
                ) to (element.title ?: "")
            }, repositories, elements.map { newIds.getValue(it.templateElementId) }).forEach { (_, embedding) ->
                SaveEmbedding(embedding, repositories).run().notifyDatabaseChanged()
            }
            // A single whiteboard notification follows all the saves.
            EventBus.notifyEmbeddingsChangedForParent(noteId)
            ApplyTemplateSuccess
        }
    }

    /**
     * Holds only a Success marker and has no executeAsFlow of its own.
     */
    class ExportImage {
        object Success : SuccessResult
    }

    /**
     * Adds one node per title under parentNode (null: the root level) of the mindmap element,
     * ordered from baseOrder in steps of one, then tells the whiteboard of the element's note.
     */
    class AddMindmapNodes(
        val mindmapElementId: String,
        val parentNode: String?,
        val titles: List<String>,
        val baseOrder: Double,
        val repositories: Repositories
    ) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A mindmap id that does not load gives a null result and adds no node.
            val mindmap = repositories.embeddings.getItem(mindmapElementId) ?: return@useCaseFlow null
            // Example: baseOrder 3.0 with three titles gives orders 3.0, 4.0 and 5.0.
            titles.forEachIndexed { index, title ->
                EmbeddingData.mindmapNode(mindmapElementId.toItem(EmbeddingModel), title, RichContent.empty(), parentNode, null, baseOrder + index)
                    .toEntity(null, repositories).saveAndNotify(repositories)
            }
            // The mindmap itself is passed here because this use case has no note id to notify.
            maybeNotifyEmbeddingParent(mindmap)
            null
        }
    }
}

/**
 * Saves one new element on top of the board and gives its UI model.
 */
private suspend fun saveNewElement(noteId: String, data: WhiteboardElementData, repositories: Repositories, title: String = ""): UIEmbedding.WhiteboardElement {
    // single() throws unless exactly one (id, embedding) pair comes back.
    val (id, embedding) = newWhiteboardElements(noteId, listOf(data to title), repositories).single()
    // Both failures below throw IllegalStateException through error(...), which the calling use
    // case's useCaseFlow turns into its Error.
    val ui = embedding.saveAndNotify(repositories).toUIEmbedding(repositories)
        ?: error("AddElement: toUIEmbedding returned empty for saved element $id")
    return ui as? UIEmbedding.WhiteboardElement
        ?: error("AddElement: expected WhiteboardElement, got ${ui::class.simpleName}")
}

/**
 * All the elements of the note's whiteboard, loaded the way LoadElements loads them.
 */
private suspend fun loadUiElements(noteId: String, repositories: Repositories): List<UIEmbedding.WhiteboardElement> {
    // The LoadElements instance is only the argument that LoadElementsEmbeddingsToUi takes; it is
    // never executed.
    val useCase = WhiteboardUseCase.LoadElements(noteId, repositories)
    val embeddings = repositories.embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
    return coroutineScope { LoadElementsEmbeddingsToUi(embeddings, useCase)(this) }.filterIsInstance<UIEmbedding.WhiteboardElement>()
}

/**
 * Sets one element's groupId, where null means the top level. Every caller passes the label
 * "GroupElements", UngroupElements included.
 */
private suspend fun updateGroupId(elementId: String, groupId: String?, repositories: Repositories) {
    UpdateWhiteboardElement(elementId, repositories, { embedding, data ->
        embedding.whiteboardElementData = data.copy(groupId = groupId)
    }, "GroupElements").run()
}

/**
 * Deletes the elements with what goes with them (see DeleteElement) and gives each deleted
 * embedding's id with its data from before, and the change of each member a deleted or dissolved
 * group left.
 */
private suspend fun deleteElements(noteId: String, elementIds: List<String>, repositories: Repositories): Pair<List<Pair<String, EmbeddingData>>, List<WhiteboardCommand.Update>> {
    val elements = repositories.whiteboardElementsOf(noteId)
    // Ids that are not on this note's board are dropped.
    val targetIds = elements.filter { it.id in elementIds }.map { it.id }.toSet()
    // findCascadeDeleteIds adds the elements tied to the targets, all picked from this board's
    // elements.
    val deleting = elements.filter { it.id in targetIds || it.id in findCascadeDeleteIds(elements, targetIds) }
    val deletingIds = deleting.map { it.id }.toSet()
    // The nodes of each deleted mindmap come from the parent-to-children map that
    // CollectMindmapSubtreeIds builds. They are snapshotted so undo can restore them.
    val mindmapNodes = deleting.filterIsInstance<Embedding.WhiteboardElement.Mindmap>().flatMap {
        CollectMindmapSubtreeIds(it.id, null, repositories).run().childrenByParent.values.flatten()
    }
    // Groups that keep one member or none are dissolved; their records go with the delete.
    val affectedGroupIds = deleting.mapNotNull { it.groupId }.toSet() - deletingIds
    // Example: group G holds A, B and C. Deleting A and B leaves only C, so G is dissolved;
    // deleting only A leaves two members, so G stays. A group that is itself being deleted is
    // already outside affectedGroupIds.
    val dissolvedGroups = elements.filter { group ->
        group.id in affectedGroupIds && elements.count { it.groupId == group.id && it.id !in deletingIds } <= 1
    }
    // The snapshots are taken before anything is deleted or ungrouped.
    val snapshots = (deleting + mindmapNodes + dissolvedGroups).map { it.id to it.toData() }
    // Each surviving member of a deleted or dissolved group gets an Update from its current data
    // to the same data with no group.
    val ungrouped = elements.filter { member -> (deleting + dissolvedGroups).any { it.id == member.groupId } && member.id !in deletingIds }.map {
        val data = it.toWhiteboardElementData()
        WhiteboardCommand.Update(it.id, data, data.copy(groupId = null))
    }
    deleting.forEach {
        // A mindmap is cleared by ClearMindmapOnDelete before its own embedding is deleted.
        if (it is Embedding.WhiteboardElement.Mindmap) ClearMindmapOnDelete(it.id, repositories).run()
        DeleteEmbedding(it.id, repositories).run().notifyDatabaseChanged()
    }
    // Runs after all the deletes, with every affected group, not only the dissolved ones.
    AutoUngroupAfterDelete(affectedGroupIds, repositories).run()
    EventBus.notifyEmbeddingsChangedForParent(noteId)
    return snapshots to ungrouped
}

private suspend fun WhiteboardUseCase.DuplicateElements.duplicate(): UseCaseResult = coroutineScope {
    val all = repositories.whiteboardElementsOf(noteId)
    // The selection is widened to the contents of the selected groups, so copying a group copies
    // its members too.
    val ids = withGroupMembers(all, elementIds)
    val selected = all.filter { it.id in ids }
    // An id the screen preassigned is used when one is given; otherwise a fresh id is generated.
    val idMapping = selected.associate { it.id to (preassignedIds[it.id] ?: IdGenerator.newId()) }
    // Only groups inside the selection are remapped to their copies.
    val groupIdRemap = selected.filterIsInstance<Embedding.WhiteboardElement.Group>().associate { it.id to idMapping.getValue(it.id) }
    // The copies keep their order among themselves, above every element of the board.
    val top = all.maxOfOrNull { it.zIndex } ?: -1
    // Example: when the top z on the board is 7, three selected elements get 8, 9 and 10, in their
    // order on the board.
    val zIndexById = selected.withIndex().associate { (index, element) -> element.id to top + 1 + index }
    val (connectors, nonConnectors) = selected.partition { it is Embedding.WhiteboardElement.Connector }
    // Non-connectors are copied first and connectors after them, so the results list them in that
    // order.
    val results = duplicateNonConnectors(this, nonConnectors, idMapping, zIndexById, this@duplicate, DUPLICATE_OFFSET, groupIdRemap) +
        connectors.map { connector ->
            // Ends on copied elements follow the copies; free ends move with the offset.
            val data = connector.toData()
            val newId = idMapping.getValue(connector.id)
            // A group that was not copied gives the copied connector groupId null. An end attached
            // to a copied element points to that element's copy; any other end keeps its old id.
            val newData = data.copy(whiteboardElementData = data.whiteboardElementData?.let { wb ->
                wb.shiftedBy(DUPLICATE_OFFSET, DUPLICATE_OFFSET).copy(
                    zIndex = zIndexById.getValue(connector.id),
                    groupId = wb.groupId?.let { groupIdRemap[it] },
                    fromId = wb.fromId?.let { idMapping[it] ?: it },
                    toId = wb.toId?.let { idMapping[it] ?: it }
                )
            })
            val ui = newData.toEntity(newId, repositories).saveAndNotify(repositories).toUIEmbedding(repositories) as UIEmbedding.WhiteboardElement
            WhiteboardUseCase.DuplicateElements.DuplicateResult(ui, newId, newData)
        }
    WhiteboardUseCase.DuplicateElements.Success(
        results.map { it.element },
        results.map { WhiteboardCommand.Duplicate.DuplicatedElement(it.newId, it.newData) }
    )
}

/**
 * How far a copy lies from its original, right and down.
 */
private const val DUPLICATE_OFFSET = 20.0

/**
 * Returns null when fewer than two of the ids are found on the board; nothing is grouped then.
 */
private suspend fun WhiteboardUseCase.GroupElements.group(): UseCaseResult? {
    val elements = repositories.whiteboardElementsOf(noteId)
    val members = elements.filter { it.id in elementIds }
    if (members.size < 2) return null
    // All members in the same group, or all at the top level, make that the new group's parent.
    // Members from different groups put the new group at the top level.
    val parentGroupId = members.map { it.groupId }.distinct().singleOrNull()
    if (groupDepthAfterGrouping(elements, members.map { it.id }, parentGroupId) > MAX_GROUP_DEPTH) {
        return WhiteboardUseCase.GroupElements.DepthExceeded
    }
    // The group's box holds its members; it sits at the level of its top member.
    val minX = members.minOf { it.x }
    // Example: members at (10, 20) sized 30x40 and at (50, 10) sized 20x20 give a box at (10, 10)
    // sized 60x50.
    val minY = members.minOf { it.y }
    val groupId = IdGenerator.newId()
    val group = EmbeddingData.whiteboardElement(EmbeddingType.WhiteboardElement.Group, noteId, WhiteboardElementData(
        elementType = EmbeddingType.WhiteboardElement.Group.intValue,
        x = minX,
        y = minY,
        width = members.maxOf { it.x + it.width } - minX,
        height = members.maxOf { it.y + it.height } - minY,
        zIndex = members.maxOf { it.zIndex },
        groupId = parentGroupId
    )).toEntity(groupId, repositories) as Embedding.WhiteboardElement
    // The group is saved before any member is pointed at it.
    group.saveAndNotify(repositories)
    members.forEach { updateGroupId(it.id, groupId, repositories) }
    val memberIds = members.map { it.id }.toSet()
    // Within each group the members left, anything still pointing to it counts as remaining, the
    // new group included when it nests there. Example: P holds A, B and C; grouping A with B
    // leaves C and the new group in P, so P stays.
    val dissolved = members.mapNotNull { it.groupId }.distinct().mapNotNull { previousGroupId ->
        val remaining = (elements + group).filter { it.groupId == previousGroupId && it.id !in memberIds }
        if (remaining.size > 1) return@mapNotNull null
        // With no record of the old group, it is still ungrouped, but no DissolvedGroup command is
        // made for it.
        val record = elements.firstOrNull { it.id == previousGroupId }
        AutoUngroupAfterDelete(setOf(previousGroupId), repositories, remaining).run()
        record?.let { WhiteboardCommand.DissolvedGroup(previousGroupId, remaining.map { it.id }, it.toData()) }
    }
    EventBus.notifyEmbeddingsChangedForParent(noteId)
    // Each GroupMember carries the member's group from before this change, for undo.
    return WhiteboardUseCase.GroupElements.Success(
        groupId,
        group.toData(),
        members.map { WhiteboardCommand.GroupMember(it.id, it.groupId) },
        dissolved
    )
}
