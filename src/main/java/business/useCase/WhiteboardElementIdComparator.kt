/*
 * Orders whiteboard elements by ascending id through compareValues, which places any null id
 * first.
 */
package business.useCase

import entity.Embedding

internal class WhiteboardElementIdComparator<T : Embedding.WhiteboardElement> : Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues(
            o1.id,
            o2.id
        )
}
