package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.factory.AidingFactory
import data.repository.QuerySpec
import entity.Template
import entity.entityData.EmbeddingData
import entity.support.RichContent
import entity.support.aiding.AidingInfo
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UITemplate
import entity.support.ui.toUITemplate
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.ConnectorEndpointMoveData
import entity.support.whiteboard.ElementMoveData
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.WhiteboardElementData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.maybeNotifyEmbeddingParent
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.whiteboard.PickSvgFileEvent

/**
 * The whiteboard of a note: loading its elements, view settings and templates, and the edits of
 * its elements with the results the whiteboard screen turns into undo commands.
 */
class WhiteboardUseCase {

    class LoadElements(val noteId: String, val repositories: Repositories) : UseCase() {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val embeddings = repositories.embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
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
            val lastChanged = embeddings.maxOfOrNull { it.metaData.dateLastChanged.unixMillisLong } ?: 0L
            Success(elements, listOf(rendererVersion, canvasWidth, canvasHeight, backgroundHash, embeddings.size, lastChanged).joinToString("_"))
        }
    }

    class LoadViewSettings(val noteId: String, val repositories: Repositories) : UseCase() {
        class Success(val settings: AidingInfo.WhiteboardViewSettings?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val aiding = repositories.aidings.getItem(AidingFactory.whiteboardSettingsId(noteId.toItem(NoteModel)))
            Success(aiding?.info as? AidingInfo.WhiteboardViewSettings)
        }
    }

    class LoadWhiteboardTemplates(val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ LoadWhiteboardTemplatesError(it) }) {
            LoadWhiteboardTemplatesSuccess(
                repositories.templates.query(QuerySpec.allItems()).filterIsInstance<Template.Whiteboard>().map { it.toUITemplate(repositories, false) }
            )
        }
    }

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
        sealed class Success : SuccessResult {
            class Appended(val targetLineId: String, val segment: LineSegment, val updatedElement: UIEmbedding.WhiteboardElement) : Success()
            class FellThrough(val createdElement: UIEmbedding.WhiteboardElement) : Success()
        }
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { AppendStrokeExecution(this).execute() }
    }

    class MoveElement(val elementId: String, val x: Double, val y: Double, val repositories: Repositories) : UseCase() {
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
        class Success(val element: UIEmbedding.WhiteboardElement, val previousOrder: Double, val newOrder: Double, val noOp: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { runUpdateEmbeddingOrder() }
    }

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
        class Success(val command: WhiteboardCommand?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) { executeBody() }
    }

    class PickAndAddSvgFile(val noteId: String, val event: PickSvgFileEvent, val repositories: Repositories)

    class AddElement {
        class Success(val element: UIEmbedding.WhiteboardElement) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class AddElements(val repositories: Repositories) {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val createdElements: List<WhiteboardCommand>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class AddConnector {
        class Success(val connector: UIEmbedding.WhiteboardElement) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class AddMindmapNode {
        class Error(error: Throwable) : ErrorResult(error)
    }

    class DeleteElement {
        class Success(val deletedIds: List<String>, val snapshots: List<EmbeddingData>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class DeleteElements {
        class Success(val deletedIds: List<String>, val snapshots: List<EmbeddingData>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class DeleteMindmapNode {
        class Error(error: Throwable) : ErrorResult(error)
    }

    class DuplicateElements(val repositories: Repositories) {
        class DuplicateResult(val element: UIEmbedding.WhiteboardElement, val newId: String, val newData: EmbeddingData)
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val createdElements: List<WhiteboardCommand.Duplicate.DuplicatedElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class GroupElements {
        class Success(
            val groupId: String,
            val groupEmbeddingData: EmbeddingData,
            val members: List<WhiteboardCommand.GroupMember>,
            val dissolvedGroups: List<WhiteboardCommand.DissolvedGroup>
        ) : SuccessResult
        object DepthExceeded : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class UngroupElements {
        class Success(val groupId: String, val groupEmbeddingData: EmbeddingData, val members: List<WhiteboardCommand.GroupMember>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class ReorderZ {
        class Success(val affectedElements: List<UIEmbedding.WhiteboardElement>, val elementId: String?, val fromZ: Int?, val toZ: Int?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class ResizeElement {
        class Success(
            val element: UIEmbedding.WhiteboardElement,
            val beforeX: Double,
            val beforeY: Double,
            val beforeW: Double,
            val beforeH: Double,
            val beforeAutoHeight: Boolean
        ) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class SetElementsLocked {
        class Change(val elementId: String, val beforeData: WhiteboardElementData, val afterData: WhiteboardElementData)
        class Success(val elements: List<UIEmbedding.WhiteboardElement>, val changes: List<Change>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class Undo {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class Redo {
        class Success(val elements: List<UIEmbedding.WhiteboardElement>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class MergeStrokes {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class EraseStrokes {
        class Success(val command: WhiteboardCommand?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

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
            val mindmap = repositories.embeddings.getItem(mindmapElementId) ?: return@useCaseFlow null
            titles.forEachIndexed { index, title ->
                EmbeddingData.mindmapNode(mindmapElementId.toItem(EmbeddingModel), title, RichContent.empty(), parentNode, null, baseOrder + index)
                    .toEntity(null, repositories).saveAndNotify(repositories)
            }
            maybeNotifyEmbeddingParent(mindmap)
            null
        }
    }
}
