/*
 * Wraps a Throwable in a PickAndSaveCustomSticker error; the object itself is the function a
 * caller passes or invokes.
 */
package business.useCase

private object PickAndSaveCustomStickerErrorWrapper: ((Throwable) -> StickerUseCase.PickAndSaveCustomSticker.Error) {
    override fun invoke(p1: Throwable): StickerUseCase.PickAndSaveCustomSticker.Error {
        return StickerUseCase.PickAndSaveCustomSticker.Error(p1)
    }
}
