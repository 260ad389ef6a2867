/*
 * Wraps any thrown error in a MoveMindmapNode error result.
 */
package business.useCase

internal object MoveMindmapNodeErrorMapper : (Throwable) -> WhiteboardUseCase.MoveMindmapNode.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.MoveMindmapNode.Error(t)
}
