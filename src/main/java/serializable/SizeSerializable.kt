/*
 * Serializable width and height pair that encodes itself to JSON and converts back to a Size.
 */
package serializable

import entity.support.Size
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class SizeSerializable(val width: Int, val height: Int) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * If the Size constructor throws, the error is logged and null is returned instead of
     * propagating.
     */
    fun toSize(): Size? {
        return try {
             Size(width, height)
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }

}
