/*
 * Stores a latitude and longitude pair for JSON output and rebuilds a LatLgn from it.
 */
package serializable

import entity.LatLgn
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class LatLgnSerializable(
        val latitude: Double,
        val longitude: Double
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toLatLgn(): LatLgn? {
        // If the LatLgn constructor throws, the error is logged and null is returned instead of
        // being propagated.
        return try {
            LatLgn(latitude, longitude)
        }catch (e: Throwable) {
            logException(e)
            null
        }
    }
}
