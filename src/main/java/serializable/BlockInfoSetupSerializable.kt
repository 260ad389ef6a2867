/*
 * Serializable form of BlockInfoSetup, holding the id, the title and a serializable colour,
 * convertible to JSON or back.
 */
package serializable

import entity.support.BlockInfoSetup
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class BlockInfoSetupSerializable(
        val id: String,
        val title: String,
        val color: ColorSerializable
) {
    /**
     * Uses the shared JSON instance with this class's generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toBlockInfoSetup() = BlockInfoSetup(id, title, color.toColor())
}
