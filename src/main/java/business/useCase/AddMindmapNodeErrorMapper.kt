/*
 * Maps any Throwable to an AddMindmapNode.Error built directly from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddMindmapNode

private object AddMindmapNodeErrorMapper : (Throwable) -> AddMindmapNode.Error {
    override fun invoke(source: Throwable) =
            AddMindmapNode.Error(source)
        }
