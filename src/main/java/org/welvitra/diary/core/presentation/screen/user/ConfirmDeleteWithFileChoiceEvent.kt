/*
 * Turns a serialized confirmation for deleting a single item into one use case, chosen by the
 * stored file choice. Download or skip sends the item to trash, and permanent delete removes it
 * outright.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import operation.trash.FileChoice
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.business.useCase.TrashUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.ItemSerializable
import utils.getRepositories

@Serializable
data class ConfirmDeleteWithFileChoiceEvent(
    val entityItem: ItemSerializable,
    val fileChoiceOrdinal: Int
) : UserEvent() {

    /**
     * Derived from the serialized ordinal each time it is read and never stored as a field.
     */
    private val fileChoice: FileChoice get() = FileChoice.fromOrdinal(fileChoiceOrdinal)

    override fun toUseCase(injector: DirectDI): UseCase = when (fileChoice) {
        // These two choices share the trash path, and the choice is passed through unchanged.
        FileChoice.Download,
        FileChoice.Skip -> {
            TrashUseCase.MoveToTrashItem(
                entityItem.toItem(),
                fileChoice,
                injector.getRepositories()
            )
        }
        // Unlike the trash path, the file choice is not passed on here.
        FileChoice.PermanentDelete -> {
            EntityUseCase.PermanentDelete(
                entityItem.toItem(),
                injector.getRepositories()
            )
        }
        // Throws IllegalStateException, so NotApplicable never produces a use case.
        FileChoice.NotApplicable -> error("NotApplicable invalid in ConfirmDeleteWithFileChoice context")
    }
}
