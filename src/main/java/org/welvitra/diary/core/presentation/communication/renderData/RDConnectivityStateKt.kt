/*
 * Maps each connectivity state one-to-one onto its render-side singleton.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.ConnectivityState

fun ConnectivityState.toRD(): RDConnectivityState {
    // Every leaf is listed, and the top-level Unknown and Connected.Unknown map to different
    // objects.
    return when(this) {
        is ConnectivityState.Unknown -> RDConnectivityState.Unknown
        is ConnectivityState.NoConnection -> RDConnectivityState.NoConnection
        is ConnectivityState.Connected.Unknown -> RDConnectivityState.Connected.Unknown
        is ConnectivityState.Connected.Wifi -> RDConnectivityState.Connected.Wifi
        is ConnectivityState.Connected.Cellular -> RDConnectivityState.Connected.Cellular
    }
}
