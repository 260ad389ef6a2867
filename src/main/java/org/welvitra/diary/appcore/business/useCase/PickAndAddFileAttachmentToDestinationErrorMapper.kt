/*
 * Converts any Throwable raised while picking a file and attaching it to a destination into that
 * use case's Error, passing the throwable through unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

internal object PickAndAddFileAttachmentToDestinationErrorMapper :
    (Throwable) -> JIFileUseCase.PickAndAddFileAttachmentToDestination.Error {
    override fun invoke(throwable: Throwable): JIFileUseCase.PickAndAddFileAttachmentToDestination.Error {
        return JIFileUseCase.PickAndAddFileAttachmentToDestination.Error(throwable)
    }

}
