/*
 * Wraps any Throwable in a GetMetadata Error, for use as a plain mapping function.
 */
package org.welvitra.diary.core.business.useCase

object GetMetadataErrorMapper : (Throwable) -> EntityUseCase.GetMetadata.Error {
    override fun invoke(throwable: Throwable): EntityUseCase.GetMetadata.Error = EntityUseCase.GetMetadata.Error(throwable)
}
