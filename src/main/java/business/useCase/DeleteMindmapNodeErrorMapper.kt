/*
 * Wraps any Throwable in a DeleteMindmapNode.Error so it can be passed around as a plain function.
 */
package business.useCase

internal object DeleteMindmapNodeErrorMapper : (Throwable) -> WhiteboardUseCase.DeleteMindmapNode.Error {
    override fun invoke(t: Throwable) = WhiteboardUseCase.DeleteMindmapNode.Error(t)
}
