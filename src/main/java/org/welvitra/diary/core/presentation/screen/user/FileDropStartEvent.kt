/*
 * Serializable user event that holds the name, size and session id of a dropped file and turns
 * them into a use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Serializable
data class FileDropStartEvent(
    val fileName: String,
    val fileSize: Long,
    val sessionId: String,
): UserEvent() {

    override fun toUseCase(injector: DirectDI): UseCase {
        val repositories = injector.getRepositories()
        // The use case takes its arguments session-first, not in the order the class declares its
        // fields.
        return JIFileUseCase.StartFileDropSession(sessionId, fileName, fileSize, repositories)
    }
}
