/*
 * Sort choices for notes, each carrying its direction; toEntityIndexSort maps them to repository
 * sort fields.
 */
package ui

sealed class NoteSort(open val isAscending: Boolean) {
    data class Order(override val isAscending: Boolean) : NoteSort(isAscending)
    data class Name(override val isAscending: Boolean) : NoteSort(isAscending)
    data class DateCreated(override val isAscending: Boolean) : NoteSort(isAscending)
    data class DateModified(override val isAscending: Boolean) : NoteSort(isAscending)
}
