/*
 * Wraps any Throwable in a SaveFromTenor Error, usable as a mapping function.
 */
package business.useCase

object SaveFromTenorErrorMapper: (Throwable) -> StickerUseCase.SaveFromTenor.Error{
    override fun invoke(p1: Throwable): StickerUseCase.SaveFromTenor.Error = StickerUseCase.SaveFromTenor.Error(p1)
}
