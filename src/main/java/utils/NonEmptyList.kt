/*
 * Wraps a list built only from a head and a tail, and delegates every List call to it.
 */
package utils

/**
 * A read-only list with at least one element.
 */
class NonEmptyList<out T> private constructor(private val all: List<T>) : List<T> by all {
    /**
     * Equal to any List with the same elements.
     */
    override fun equals(other: Any?): Boolean = all == other
    override fun hashCode(): Int = all.hashCode()
    override fun toString(): String = all.toString()

    companion object {
        fun <T> of(head: T, vararg tail: T): NonEmptyList<T> = NonEmptyList(listOf(head) + tail)
    }
}
