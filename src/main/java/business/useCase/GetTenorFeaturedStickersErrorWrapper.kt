/*
 * Wraps a Throwable in a GetTenorFeaturedStickers error; the object itself is the function a
 * caller passes or invokes.
 */
package business.useCase

private object GetTenorFeaturedStickersErrorWrapper: ((Throwable) -> StickerUseCase.GetTenorFeaturedStickers.Error) {
    override fun invoke(p1: Throwable): StickerUseCase.GetTenorFeaturedStickers.Error {
        return StickerUseCase.GetTenorFeaturedStickers.Error(p1)
    }
}
