/*
 * Turns a serialized confirmation for deleting several items into one use case, chosen by the
 * stored file choice. Download and skip move the items to trash, and permanent delete removes all
 * of them at once.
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
data class ConfirmBulkDeleteWithFileChoiceEvent(
    val entityItems: List<ItemSerializable>,
    val fileChoiceOrdinal: Int
) : UserEvent() {

    /**
     * Rebuilt from the ordinal on each access, so the event itself serializes only a plain Int.
     */
    private val fileChoice: FileChoice get() = FileChoice.fromOrdinal(fileChoiceOrdinal)

    override fun toUseCase(injector: DirectDI): UseCase = when (fileChoice) {
        // Both choices take one branch, and the choice is passed through to the trash use case.
        FileChoice.Download,
        FileChoice.Skip -> {
            TrashUseCase.BulkMoveToTrash(
                entityItems.map { it.toItem() },
                fileChoice,
                injector.getRepositories()
            )
        }
        FileChoice.PermanentDelete -> {
            EntityUseCase.DeleteMultiple(
                entityItems.map { it.toItem() },
                injector.getRepositories(),
                true
            )
        }
        // error throws IllegalStateException, so a NotApplicable ordinal fails here and no use
        // case is built.
        FileChoice.NotApplicable -> error("NotApplicable invalid in ConfirmBulkDeleteWithFileChoice context")
    }
}
