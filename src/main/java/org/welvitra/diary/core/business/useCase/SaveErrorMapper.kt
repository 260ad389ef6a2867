/*
 * Maps any Throwable to an EntityUseCase.Save.Error built from that throwable.
 */
package org.welvitra.diary.core.business.useCase

internal object SaveErrorMapper: (Throwable) -> EntityUseCase.Save.Error {
    override fun invoke(e: Throwable) = EntityUseCase.Save.Error(e)
}
