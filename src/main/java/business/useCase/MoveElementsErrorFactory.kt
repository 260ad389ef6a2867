package business.useCase

/** Maps a throwable into [WhiteboardUseCase.MoveElements.Error]. */
internal object MoveElementsErrorFactory : (Throwable) -> WhiteboardUseCase.MoveElements.Error {
    /**
     * The throwable is kept as is, so its type and message reach the caller.
     */
    override fun invoke(t: Throwable) = WhiteboardUseCase.MoveElements.Error(t)
}
