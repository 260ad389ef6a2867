/*
 * Wraps an anchor point's integer value for JSON storage: stringify encodes it, and toAnchorPoint
 * rebuilds the point through AnchorPoint.fromIntValue.
 */
package serializable

import entity.support.whiteboard.AnchorPoint
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AnchorPointSerializable(
    val intValue: Int
) {

    fun stringify(): String = JSON.stringify(
        serializer(),
        this
    )

    fun toAnchorPoint(): AnchorPoint {
        return AnchorPoint.fromIntValue(intValue)
    }
}
