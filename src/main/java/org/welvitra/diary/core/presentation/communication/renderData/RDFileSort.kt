/*
 * Sort modes for file lists, each carrying its direction in isAscending. As data classes, two
 * sorts are equal only when both mode and direction match, so Name(true) differs from Name(false).
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDFileSort(open val isAscending: Boolean) {
    data class Date(override val isAscending: Boolean): RDFileSort(isAscending)
    data class Order(override val isAscending: Boolean): RDFileSort(isAscending)
    data class Name(override val isAscending: Boolean): RDFileSort(isAscending)
    data class Size(override val isAscending: Boolean): RDFileSort(isAscending)
    data class Type(override val isAscending: Boolean): RDFileSort(isAscending)
}
