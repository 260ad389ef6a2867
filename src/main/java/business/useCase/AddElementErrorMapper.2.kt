package business.useCase

/**
 * Wraps any throwable unchanged as the cause of an add-element error.
 */
internal object AddElementErrorMapper : (Throwable) -> WhiteboardUseCase.AddElement.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.AddElement.Error(t)
}
