/*
 * Models a file sort as one of five serializable criteria, each paired with a direction flag.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDFileSort {
    /**
     * Declared abstract so code can read the direction from any sort without first matching its
     * subclass.
     */
    abstract val isAscending: Boolean
    @Serializable
    data class Order(override val isAscending: Boolean) : RDFileSort()
    @Serializable
    data class Name(override val isAscending: Boolean) : RDFileSort()
    @Serializable
    data class Date(override val isAscending: Boolean) : RDFileSort()
    @Serializable
    data class Size(override val isAscending: Boolean) : RDFileSort()
    @Serializable
    data class Type(override val isAscending: Boolean) : RDFileSort()
}
