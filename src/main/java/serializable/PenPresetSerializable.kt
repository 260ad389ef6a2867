/*
 * Mirrors PenConfigSerializable for pen presets, which carry only pen type, color and size; the
 * pen type is stored as its Int value and restored through PenType.fromIntValue.
 */
package serializable

import entity.support.whiteboard.PenPreset
import entity.support.whiteboard.PenType
import kotlinx.serialization.Serializable

@Serializable
data class PenPresetSerializable(
        val penType: Int,
        val color: WhiteboardColorSerializable,
        val size: Double
) {

    fun toPenPreset(): PenPreset {
        return PenPreset(PenType.fromIntValue(penType), color.toWhiteboardColor(), size)
    }
}

fun PenPreset.toSerializable(): PenPresetSerializable {
    return PenPresetSerializable(penType.intValue, color.toSerializable(), size)
}
