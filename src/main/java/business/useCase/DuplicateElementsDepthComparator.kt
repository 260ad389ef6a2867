/*
 * Orders whiteboard groups by their value in depthByGroupId, lower depths first. A group id
 * missing from the map makes compare throw.
 */
package business.useCase

import entity.Embedding

class DuplicateElementsDepthComparator<T>(private val depthByGroupId: Map<String, Int>) :
    Comparator<Embedding.WhiteboardElement.Group> {
    override fun compare(a: Embedding.WhiteboardElement.Group, b: Embedding.WhiteboardElement.Group) =
        compareValues(depthByGroupId.getValue(a.id), depthByGroupId.getValue(b.id))
}
