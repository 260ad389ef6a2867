/*
 * Cleanup progress phases: four fixed singletons, plus Error, which carries a message.
 */
package presentation.communication.renderData

sealed class RDCleanupPhase {
    object Ready : RDCleanupPhase()
    object Scanning : RDCleanupPhase()
    object Cleaning : RDCleanupPhase()
    object Done : RDCleanupPhase()
    data class Error(val message: String) : RDCleanupPhase()
}
