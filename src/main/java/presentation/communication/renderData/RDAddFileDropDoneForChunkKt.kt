/*
 * Copies the three same-named fields of an AddFileDropDoneForChunk into the render-data class,
 * unchanged.
 */
package presentation.communication.renderData

import ui.AddFileDropDoneForChunk

fun AddFileDropDoneForChunk.toRD() = RDAddFileDropDoneForChunk(
        sessionId = sessionId,
        chunkIndex = chunkIndex,
        totalChunks = totalChunks)
