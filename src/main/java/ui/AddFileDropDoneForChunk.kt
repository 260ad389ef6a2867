/*
 * Immutable record of one chunk's index and total within a session.
 */
package ui

data class AddFileDropDoneForChunk(
    val sessionId: String,
    val chunkIndex: Int,
    val totalChunks: Int
)
