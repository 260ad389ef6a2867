/*
 * Encodes each ConnectivityState variant as the code from 0 to 4 that toConnectivityState decodes,
 * so Connected.Wifi becomes 4 and converts back to Wifi.
 */
package serializable

import component.ConnectivityState

fun ConnectivityState.toSerializable(): ConnectivityStateSerializable {
    val type = when (this) {
        is ConnectivityState.Unknown -> 0
        is ConnectivityState.NoConnection -> 1
        is ConnectivityState.Connected.Unknown -> 2
        is ConnectivityState.Connected.Cellular -> 3
        is ConnectivityState.Connected.Wifi -> 4
    }
    return ConnectivityStateSerializable(type = type)
}
