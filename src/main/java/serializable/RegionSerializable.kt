/*
 * Holds a Region as two serializable corners, writes itself as JSON text, and converts back to a
 * Region.
 */
package serializable

import entity.support.Region
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class RegionSerializable constructor(
        val northeast: LatLgnSerializable,
        val southwest: LatLgnSerializable) {

        fun stringify (): String = JSON.stringify(serializer(), this)
        /**
         * A null corner trips !! and, like any other throwable, is logged and turned into a null
         * result.
         */
        fun toRegion (): Region? =
                try {
                        Region(
                                northeast.toLatLgn()!!,
                                southwest.toLatLgn()!!)
                } catch (e: Throwable) {
                        logException(e)
                        null
                }
}
