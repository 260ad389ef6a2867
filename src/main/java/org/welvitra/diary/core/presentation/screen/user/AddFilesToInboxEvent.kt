/*
 * Serializable user event asking for a list of device files to be added to the inbox.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.InboxUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.DeviceFileInfoSerializable
import utils.getRepositories

@Serializable
data class AddFilesToInboxEvent(
    val files: List<DeviceFileInfoSerializable>
) : UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // Maps each serializable entry to a DeviceFileInfo, keeping list order, and passes
        // repositories resolved from the injector.
        return InboxUseCase.AddFromDeviceFiles(files.map { it.toDeviceFileInfo() }, getRepositories(injector))
    }
}
