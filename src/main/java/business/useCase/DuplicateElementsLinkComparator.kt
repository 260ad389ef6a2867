/*
 * Orders whiteboard elements so each Link sorts after every non-Link. Two elements of the same
 * kind compare equal.
 */
package business.useCase

import entity.Embedding

class DuplicateElementsLinkComparator<T> : Comparator<Embedding.WhiteboardElement> {
    override fun compare(a: Embedding.WhiteboardElement, b: Embedding.WhiteboardElement) =
        compareValues(if (a is Embedding.WhiteboardElement.Link) 1 else 0, if (b is Embedding.WhiteboardElement.Link) 1 else 0)
}
