/*
 * Wraps any Throwable in a SearchTenor Error, usable as a mapping function.
 */
package business.useCase

object SearchTenorErrorMapper: (Throwable) -> StickerUseCase.SearchTenor.Error{
    override fun invoke(p1: Throwable): StickerUseCase.SearchTenor.Error = StickerUseCase.SearchTenor.Error(p1)
}
