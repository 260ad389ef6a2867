package business.useCase

import component.architecture.UseCaseResult
import data.repository.QuerySpec
import entity.Embedding
import entity.toWhiteboardElementData
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.LineSegment
import kotlin.math.sqrt
import operation.whiteboard.innermostFrameId
import operation.whiteboard.penConfigsCompatibleForMerge
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Append-stroke execution — proximity-merge for adjacent same-style pen strokes.
 *
 * The stroke is appended to the target Line only when:
 * - the target exists and is a Line,
 * - the pen configs are compatible for merge,
 * - the gap between the stroke's and the line's bounding boxes is below the threshold,
 * - the line's innermost frame would not change after the append.
 *
 * The appended segment is written directly via replaceElementDataRaw. The
 * merged bounding box is the raw min/max of existing and appended points,
 * not padded by pen width.
 *
 * FALL-THROUGH:
 * When any check fails, a fresh line is created and returned as
 * Success.FellThrough with the new element as a UIEmbedding.WhiteboardElement.
 */
internal class AppendStrokeExecution(
    private val args: WhiteboardUseCase.AppendStroke,
) {
    private val repositories = args.repositories

    /** Maximum gap between stroke bounds and target bounds for a merge (px). */
    private val proximityPadding = 200.0

    /**
     * Executes the append-stroke flow.
     */
    suspend fun execute(): UseCaseResult {
        val parent = args.noteId.toItem(NoteModel).toEmbeddingParent()

        // Target must exist and be a Line
        val targetElement: Embedding.WhiteboardElement? = repositories.embeddings.getItemCast(
            args.targetLineId
        )

        if (targetElement !is Embedding.WhiteboardElement.Line) {
            loge { "AppendStroke: target ${args.targetLineId} not found or not a Line — falling through to CreateLine" }
            // Elements have not been queried yet at this point, so none are passed.
            return WhiteboardUseCase.AppendStroke.Success.FellThrough(
                createFreshLine(args.strokePoints, args.penConfig, args.noteId, repositories)
            )
        }

        // Whiteboard elements of the note; frames are used for the frame-membership check
        val whiteboardElements = repositories.embeddings.query(
            QuerySpec.whiteboardElements(parent)
        ).filterIsInstance<Embedding.WhiteboardElement>()
        val frames = whiteboardElements
            .filterIsInstance<Embedding.WhiteboardElement.Frame>()

        // Pen configs must be compatible for merge
        val penMatch = penConfigsCompatibleForMerge(args.penConfig, targetElement.penConfig)
        if (!penMatch) {
            loge { "AppendStroke: pen mismatch for target ${args.targetLineId} — falling through" }
            return WhiteboardUseCase.AppendStroke.Success.FellThrough(
                createFreshLine(args.strokePoints, args.penConfig, args.noteId, repositories, whiteboardElements)
            )
        }

        // Axis-aligned bounding-box proximity between stroke and target
        val strokeMinX = args.strokePoints.minOf { it.x }
        // minOf/maxOf throw NoSuchElementException if strokePoints is empty.
        val strokeMinY = args.strokePoints.minOf { it.y }
        val strokeMaxX = args.strokePoints.maxOf { it.x }
        val strokeMaxY = args.strokePoints.maxOf { it.y }
        val strokeWidth = strokeMaxX - strokeMinX
        val strokeHeight = strokeMaxY - strokeMinY
        // This is positive only when the boxes are apart on this axis, and 0 when they overlap or
        // touch. Example: target x=0, width=100, stroke 150..200 gives max(0-200, 150-100) = 50.
        val gapH = maxOf(0.0, maxOf(
            targetElement.x - (strokeMinX + strokeWidth),
            strokeMinX - (targetElement.x + targetElement.width)
        ))
        val gapV = maxOf(0.0, maxOf(
            targetElement.y - (strokeMinY + strokeHeight),
            strokeMinY - (targetElement.y + targetElement.height)
        ))
        val distance = sqrt(gapH * gapH + gapV * gapV)
        // The comparison is strict, so a gap of exactly 200 falls through. Example: gapH 150 and
        // gapV 150 give about 212, which fails even though each axis alone is under 200.
        if (distance >= proximityPadding) {
            loge { "AppendStroke: proximity check failed (dist=$distance) for target ${args.targetLineId} — falling through" }
            return WhiteboardUseCase.AppendStroke.Success.FellThrough(
                createFreshLine(args.strokePoints, args.penConfig, args.noteId, repositories, whiteboardElements)
            )
        }

        // Frame membership must not change
        val currentSegmentsData = targetElement.toWhiteboardElementData()
        val frameBefore = innermostFrameId(targetElement, frames)

        // Project the updated element to check frame membership after append
        val updatedPoints = currentSegmentsData.segments?.flatMap { it.points } ?: emptyList()
        // Stored segment points are relative to the element's origin, so they are shifted to
        // canvas coordinates before being combined with the stroke points. Example: x=10 and a
        // point at 5 give 15.
        val allPoints = updatedPoints.map {
            CanvasPoint(it.x + targetElement.x, it.y + targetElement.y, it.pressure)
        } + args.strokePoints
        val newX = allPoints.minOf { it.x }
        val newY = allPoints.minOf { it.y }
        val newWidth = allPoints.maxOf { it.x } - newX
        val newHeight = allPoints.maxOf { it.y } - newY
        // Only the bounds change. The frame lookup sees the unpadded box the merge would produce.
        val projectedElement = targetElement.copy(x = newX, y = newY, width = newWidth, height = newHeight)
        val frameAfter = innermostFrameId(projectedElement, frames)

        // The check compares frame ids. Two nulls, meaning the line is in no frame both before and
        // after, pass.
        if (frameBefore != frameAfter) {
            loge { "AppendStroke: frame membership would change for target ${args.targetLineId} (before=$frameBefore after=$frameAfter) — falling through" }
            return WhiteboardUseCase.AppendStroke.Success.FellThrough(
                createFreshLine(args.strokePoints, args.penConfig, args.noteId, repositories, whiteboardElements)
            )
        }

        // All checks passed — write the appended segment directly
        val segmentId = IdGenerator.newId()
        // The target's origin is passed along, since existing segment data is origin-relative.
        val updatedData = appendSegmentToData(currentSegmentsData, targetElement.x, targetElement.y, segmentId, args.strokePoints)

        // The write must come before the notify, so listeners read the appended data.
        replaceElementDataRaw(args.targetLineId, updatedData, repositories)
        EventBus.notifyEmbeddingsChangedForParent(args.noteId)

        // Re-read the updated entity for return value
        val updatedElement: Embedding.WhiteboardElement = repositories.embeddings.getItemCast(
            args.targetLineId
        ) ?: throw IllegalStateException(
            "AppendStroke: target ${args.targetLineId} vanished after append"
        )

        val uiElement = updatedElement.toUIEmbedding(repositories)
            ?: throw IllegalStateException("AppendStroke: toUIEmbedding returned empty for ${args.targetLineId}")
        val uiAsElement = uiElement as? UIEmbedding.WhiteboardElement
            ?: throw IllegalStateException("AppendStroke: expected WhiteboardElement, got ${uiElement::class.simpleName}")

        // The returned segment carries the same id that was written.
        return WhiteboardUseCase.AppendStroke.Success.Appended(
            args.targetLineId,
            LineSegment(segmentId, args.strokePoints),
            uiAsElement
        )
    }
}
