/*
 * Maps any Throwable to an EntityUseCase.SaveEdited.Error built from that throwable.
 */
package org.welvitra.diary.core.business.useCase

internal object SaveEditedErrorMapper: (Throwable) -> EntityUseCase.SaveEdited.Error {
    override fun invoke(e: Throwable) = EntityUseCase.SaveEdited.Error(e)
}
