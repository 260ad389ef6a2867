/*
 * Render data for one finished chunk of a file drop: the session id, the chunk's index and the
 * total chunk count.
 */
package presentation.communication.renderData

data class RDAddFileDropDoneForChunk(val sessionId: String, val chunkIndex: Int, val totalChunks: Int)
