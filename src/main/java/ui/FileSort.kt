/*
 * Sort choices for the file manager, each carrying its own isAscending flag and mapped to one
 * index field by toEntityIndexSort.
 */
package ui

sealed class FileSort(open val isAscending: Boolean) {
    data class Order(override val isAscending: Boolean) : FileSort(isAscending)
    data class Name(override val isAscending: Boolean) : FileSort(isAscending)
    data class Date(override val isAscending: Boolean) : FileSort(isAscending)
    data class Size(override val isAscending: Boolean) : FileSort(isAscending)
    data class Kind(override val isAscending: Boolean) : FileSort(isAscending)
}
