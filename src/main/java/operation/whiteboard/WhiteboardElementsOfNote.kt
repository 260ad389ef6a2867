package operation.whiteboard

import data.repository.QuerySpec
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import entity.support.whiteboard.WhiteboardElementData
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * The elements on the whiteboard of note [noteId], as the loading use case reads them (by z-index).
 */
suspend fun Repositories.whiteboardElementsOf(noteId: String): List<Embedding.WhiteboardElement> =
    embeddings.query(QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent()))
        .filterIsInstance<Embedding.WhiteboardElement>()

/**
 * New elements on the whiteboard of note [noteId], with the [ids] given (new ones by default) and
 * stacked in the given order above every element there; not saved yet. Each pair is the element's
 * data and its title (a mindmap's title; empty for the others).
 */
suspend fun newWhiteboardElements(
    noteId: String,
    elements: List<Pair<WhiteboardElementData, String>>,
    repositories: Repositories,
    ids: List<String> = elements.map { IdGenerator.newId() }
): List<Pair<String, Embedding>> {
    val top = repositories.whiteboardElementsOf(noteId).maxOfOrNull { it.zIndex } ?: -1
    return elements.mapIndexed { index, (data, title) ->
        val id = ids[index]
        val type = EmbeddingType.fromIntValue(data.elementType) as EmbeddingType.WhiteboardElement
        id to EmbeddingData.whiteboardElement(type, noteId, data.copy(zIndex = top + 1 + index))
            .apply { this.title = title }
            .toEntity(id, repositories)
    }
}

/**
 * [data] moved by ([dx], [dy]): its position and a connector's free end points.
 */
fun WhiteboardElementData.shiftedBy(dx: Double, dy: Double): WhiteboardElementData = copy(
    x = (x ?: 0.0) + dx,
    y = (y ?: 0.0) + dy,
    fromX = fromX?.plus(dx),
    fromY = fromY?.plus(dy),
    toX = toX?.plus(dx),
    toY = toY?.plus(dy)
)

/**
 * [ids] together with every element inside the groups among them, at any depth.
 */
fun withGroupMembers(elements: List<Embedding.WhiteboardElement>, ids: Collection<String>): Set<String> {
    val membersByGroup = elements.groupBy { it.groupId }
    val result = mutableSetOf<String>()
    val queue = ArrayDeque(ids.toList())
    while (queue.isNotEmpty()) {
        val id = queue.removeFirst()
        if (result.add(id)) membersByGroup[id]?.forEach { queue.add(it.id) }
    }
    return result
}
