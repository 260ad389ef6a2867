/*
 * Render-side connectivity: unknown, no connection, or connected, where a connection is Wi-Fi,
 * cellular or of unknown kind.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDConnectivityState {
    object Unknown : RDConnectivityState()
    object NoConnection : RDConnectivityState()
    sealed class Connected : RDConnectivityState() {
        object Unknown : Connected()
        object Wifi : Connected()
        object Cellular : Connected()

    }
}
