/*
 * Wraps one base64-encoded chunk of a file drop, identified by session and chunk position, as a
 * serializable user event that becomes an AddFileDropChunk use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Serializable
class FileDropChunkEvent(
    val sessionId: String,
    val chunkIndex: Int,
    val totalChunks: Int,
    val base64Data: String
): UserEvent() {
    /**
     * All four fields pass through unchanged, and repositories are resolved from the injector only
     * at conversion time.
     */
    override fun toUseCase(injector: DirectDI): UseCase {
        return JIFileUseCase.AddFileDropChunk(
            sessionId = sessionId,
            chunkIndex = chunkIndex,
            totalChunks = totalChunks,
            base64Data = base64Data,
            repositories = getRepositories(injector)
        )
    }
}
