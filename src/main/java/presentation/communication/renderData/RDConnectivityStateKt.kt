/*
 * Maps the component-layer ConnectivityState onto RDConnectivityState one case to one case, so the
 * connection kind is kept. JvmName sets the Java class name that holds toRD.
 */
@file:JvmName("RDConnectivityStateKt")

package presentation.communication.renderData

import component.ConnectivityState

/**
 * There is no else branch, so this when compiles only while every ConnectivityState subtype is
 * listed, and a new state forces a change here.
 */
fun ConnectivityState.toRD(): RDConnectivityState = when (this) {
    is ConnectivityState.Unknown -> RDConnectivityState.Unknown
    is ConnectivityState.NoConnection -> RDConnectivityState.NoConnection
    is ConnectivityState.Connected.Unknown -> RDConnectivityState.Connected.Unknown
    is ConnectivityState.Connected.Cellular -> RDConnectivityState.Connected.Cellular
    is ConnectivityState.Connected.Wifi -> RDConnectivityState.Connected.Wifi
}
