/*
 * Marks a file drop session, matched by the same sessionId as FileDropChunkEvent, as complete,
 * carrying its target and optional batch information as a serializable user event that becomes a
 * CompleteFileDropSession use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.FileDropTargetSerializable
import utils.getRepositories

@Serializable
data class FileDropCompleteEvent(
    val sessionId: String,
    val target: FileDropTargetSerializable,
    /** Optional batch this session belongs to; [batchSize] is passed along with it. */
    val batchId: String? = null,
    val batchSize: Int = 1,
): UserEvent() {
    /**
     * The target is converted from its serializable form only here, so the event itself carries
     * only serializable data; when omitted, batchId is null and batchSize is 1.
     */
    override fun toUseCase(injector: DirectDI): UseCase {
        return JIFileUseCase.CompleteFileDropSession(
            sessionId = sessionId,
            target = target.toFileDropTarget(),
            batchId = batchId,
            batchSize = batchSize,
            repositories = getRepositories(injector)
        )
    }
}
