/*
 * Groups strings keyed by the string itself, so equal strings share one group.
 */
package business.useCase

class DuplicateElementsGrouping(private val source: Iterable<String>) : Grouping<String, String> {
    override fun sourceIterator() = source.iterator()
    override fun keyOf(element: String) = element
}
