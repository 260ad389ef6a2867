/*
 * Describes a serializable note sort as one of four sort keys, each holding its own direction
 * flag.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDNoteSort {
    /**
     * True means ascending order; every subclass shown supplies its own value.
     */
    abstract val isAscending: Boolean
    @Serializable
    data class Order(override val isAscending: Boolean) : RDNoteSort()
    @Serializable
    data class Name(override val isAscending: Boolean) : RDNoteSort()
    @Serializable
    data class DateCreated(override val isAscending: Boolean) : RDNoteSort()
    @Serializable
    data class DateModified(override val isAscending: Boolean) : RDNoteSort()
}
