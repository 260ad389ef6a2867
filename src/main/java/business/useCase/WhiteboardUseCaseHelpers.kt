/*
 * Helpers for whiteboard embeddings: saving with change notification, rewriting one element's
 * data, and collecting the links and connectors that go with deleted elements.
 */
package business.useCase

import entity.Embedding
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.WhiteboardElementData
import entity.toWhiteboardElementData

import operation.embedding.SaveEmbedding

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.Repositories

/**
 * Returns the receiver rather than the save result, so calls can be chained.
 */
suspend fun Embedding.saveAndNotify(repositories: Repositories): Embedding {
    SaveEmbedding(this, repositories).run().notifyDatabaseChanged()
    return this
}

suspend fun Embedding.WhiteboardElement.updateData(
    repositories: Repositories,
    transform: (WhiteboardElementData) -> WhiteboardElementData
): Embedding.WhiteboardElement {
    val embedding = this
    val wbData = embedding.toWhiteboardElementData()
    // The cast throws ClassCastException if update returns an embedding that is not a
    // WhiteboardElement.
    val updated = embedding.update(repositories) {
        whiteboardElementData = transform(wbData)
    } as Embedding.WhiteboardElement
    updated.saveAndNotify(repositories)
    // Returns the updated embedding, not the receiver.
    return updated
}

fun findCascadeDeleteIds(
    elements: List<Embedding.WhiteboardElement>,
    targetIds: Set<String>,
    excludeIds: Set<String> = emptySet()
): Set<String> {
    // Find links that target any of targetIds
    val linkIds = elements.filterIsInstance<Embedding.WhiteboardElement.Link>()
        .filter { link -> link.target.targetId in targetIds && link.id !in excludeIds }
        .map { it.id }
        .toSet()
    // Include connectors connected to targets AND connected to deleted links
    val allTargetIds = targetIds + linkIds
    // Example: targets {A}, link L pointing at A, connector C from L to B. L is found first, so
    // allTargetIds is {A, L} and C matches, giving {L, C}. A itself is never returned, and an
    // endpoint that is not an element never matches.
    val connectorIds = elements.filterIsInstance<Embedding.WhiteboardElement.Connector>()
        .filter { conn ->
            val fromId = (conn.from as? ConnectorEndpoint.Element)?.elementId
            val toId = (conn.to as? ConnectorEndpoint.Element)?.elementId
            (fromId in allTargetIds || toId in allTargetIds) && conn.id !in allTargetIds && conn.id !in excludeIds
        }
        .map { it.id }
        .toSet()
    return linkIds + connectorIds
}
