/*
 * Wraps a Throwable in a GetLastUsed error, as a reusable function object.
 */
package business.useCase

private object GetLastUsedErrorWrapper: ((Throwable) -> StickerUseCase.GetLastUsed.Error) {
    override fun invoke(p1: Throwable): StickerUseCase.GetLastUsed.Error {
        return StickerUseCase.GetLastUsed.Error(p1)
    }
}
