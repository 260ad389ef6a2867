package business.useCase

import data.repository.QuerySpec
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.WhiteboardElementData
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.intValue

/**
 * The stroke as a Line of its own on the note's whiteboard: its box is the raw bounds of the
 * points (not padded by pen width), the single segment's points are relative to that box's
 * origin, and it goes on top of the elements ([whiteboardElements], queried when not given).
 * Saved, then returned as its UI model.
 */
internal suspend fun createFreshLine(
    strokePoints: List<CanvasPoint>,
    penConfig: PenConfig,
    noteId: String,
    repositories: Repositories,
    whiteboardElements: List<Embedding.WhiteboardElement>? = null
): UIEmbedding.WhiteboardElement {
    val elements = whiteboardElements ?: repositories.embeddings
        .query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
        .filterIsInstance<Embedding.WhiteboardElement>()
    val minX = strokePoints.minOf { it.x }
    val minY = strokePoints.minOf { it.y }
    val data = EmbeddingData.whiteboardElement(
        EmbeddingType.WhiteboardElement.Line,
        noteId,
        WhiteboardElementData(
            elementType = EmbeddingType.WhiteboardElement.Line.intValue,
            x = minX,
            y = minY,
            width = strokePoints.maxOf { it.x } - minX,
            height = strokePoints.maxOf { it.y } - minY,
            zIndex = (elements.maxOfOrNull { it.zIndex } ?: -1) + 1,
            segments = listOf(LineSegment(IdGenerator.newId(), strokePoints.map { CanvasPoint(it.x - minX, it.y - minY, it.pressure) })),
            penType = penConfig.penType.intValue,
            penColor = penConfig.color,
            penSize = penConfig.size,
            penOpacity = penConfig.opacity,
            nibAngle = penConfig.nibAngle
        )
    )
    val line = data.toEntity(IdGenerator.newId(), repositories)
    SaveEmbedding(line, repositories).run()
    val ui = line.toUIEmbedding(repositories)
        ?: throw IllegalStateException("AppendStroke: toUIEmbedding returned empty for new line ${line.id}")
    return ui as? UIEmbedding.WhiteboardElement
        ?: throw IllegalStateException("AppendStroke: expected WhiteboardElement, got ${ui::class.simpleName}")
}

/**
 * [data] with one more segment, [segmentId], holding [strokePoints] (canvas coordinates). The box
 * becomes the raw min/max of the existing points (stored relative to [originX], [originY]) and
 * the new ones, and every segment is made relative to the new origin.
 */
internal fun appendSegmentToData(
    data: WhiteboardElementData,
    originX: Double,
    originY: Double,
    segmentId: String,
    strokePoints: List<CanvasPoint>
): WhiteboardElementData {
    val existing = data.segments ?: emptyList()
    val allPoints = existing.flatMap { segment -> segment.points.map { CanvasPoint(it.x + originX, it.y + originY, it.pressure) } } + strokePoints
    val newX = allPoints.minOf { it.x }
    val newY = allPoints.minOf { it.y }
    val shiftX = originX - newX
    val shiftY = originY - newY
    val segments = existing.map { segment ->
        segment.copy(points = segment.points.map { CanvasPoint(it.x + shiftX, it.y + shiftY, it.pressure) })
    } + LineSegment(segmentId, strokePoints.map { CanvasPoint(it.x - newX, it.y - newY, it.pressure) })
    return data.copy(
        x = newX,
        y = newY,
        width = allPoints.maxOf { it.x } - newX,
        height = allPoints.maxOf { it.y } - newY,
        segments = segments
    )
}

/**
 * Writes [data] as the whiteboard data of element [elementId] straight to the repository,
 * without the save operation's side work or a change notification. Nothing happens when the
 * element does not exist.
 */
internal suspend fun replaceElementDataRaw(elementId: String, data: WhiteboardElementData, repositories: Repositories) {
    val element = repositories.embeddings.getItem(elementId) ?: return
    repositories.embeddings.save(element.update(repositories) { whiteboardElementData = data })
}
