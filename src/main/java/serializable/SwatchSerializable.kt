/*
 * Wraps a Swatch's color for kotlinx.serialization. stringify encodes it through the shared JSON
 * component, and toSwatch turns it back into a Swatch.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class SwatchSerializable(
    val color: ColorSerializable
) {
    fun stringify() = JSON.stringify(serializer(), this)

    // Returns null and logs the error when the color cannot be converted
    fun toSwatch(): Swatch? {
        return try {
            Swatch(color = color.toColor())
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }

}
