/*
 * Closed hierarchy of connectivity states. Connected nests its own subtypes, so a check for
 * Connected matches its Unknown, Cellular and Wifi cases alike.
 */
package presentation.communication.renderData

sealed class RDConnectivityState {
    object Unknown : RDConnectivityState()
    object NoConnection : RDConnectivityState()

    sealed class Connected : RDConnectivityState() {
        /**
         * This is separate from the top-level Unknown, because it is a subtype of Connected.
         */
        object Unknown : Connected()
        object Cellular : Connected()
        object Wifi : Connected()
    }
}
