/*
 * Serializable filter that selects either the whole day or one block item.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIBlockFilter {
    @Serializable
    object AllDay : RDUIBlockFilter()
    @Serializable
    data class Block(val info: RDUIItem) : RDUIBlockFilter()
}
