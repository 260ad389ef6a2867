/*
 * Holds a ConnectivityState as one integer code that can be written to JSON text and turned back
 * into the state.
 */
package serializable

import component.ConnectivityState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ConnectivityStateSerializable(val type: Int) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Codes 0 to 4 map back one-to-one, and any other value, such as 5, throws
     * IllegalArgumentException.
     */
    fun toConnectivityState(): ConnectivityState = when (type) {
        0 -> ConnectivityState.Unknown
        1 -> ConnectivityState.NoConnection
        2 -> ConnectivityState.Connected.Unknown
        3 -> ConnectivityState.Connected.Cellular
        4 -> ConnectivityState.Connected.Wifi
        else -> throw IllegalArgumentException("ConnectivityStateSerializable toConnectivityState with type $type")
    }
}
