/*
 * Holds a block filter as an integer type code plus optional text, convertible to JSON or back
 * into a BlockFilter.
 */
package serializable

import component.BlockFilter
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class BlockFilterSerializable(
        val type: Int,
        val info: String? = null
        ) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toBlockFilter(): BlockFilter {
        // Compares against the same codes that toSerializable writes, and an unknown code throws.
        return when (type) {
            BlockFilter.AllDay::class.intValue -> BlockFilter.AllDay
            // Type 1 needs info, so a null info throws here.
            BlockFilter.Block::class.intValue -> BlockFilter.Block(info!!)
            else -> throw IllegalArgumentException("BlockFilterSerializable toBlockFilter with type $type")
        }
    }
}
