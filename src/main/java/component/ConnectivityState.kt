package component

/**
 * The device's network connectivity; Connected holds the known kinds of connection.
 */
sealed class ConnectivityState {
    object Unknown : ConnectivityState()
    object NoConnection : ConnectivityState()

    sealed class Connected : ConnectivityState() {
        object Unknown : Connected()
        object Cellular : Connected()
        object Wifi : Connected()
    }
}
