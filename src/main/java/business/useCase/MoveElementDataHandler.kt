/*
 * Returns a copy of the element data moved to the MoveElement request's x and y, with its other
 * fields unchanged.
 */
package business.useCase

import entity.support.whiteboard.WhiteboardElementData

internal class MoveElementDataHandler(
    private val element: WhiteboardUseCase.MoveElement
) : (WhiteboardElementData) -> Any? {

    override fun invoke(data: WhiteboardElementData) =
        data.copy(x = element.x, y = element.y)
}
