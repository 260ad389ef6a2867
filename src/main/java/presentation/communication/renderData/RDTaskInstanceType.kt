/*
 * Closed render-data set of task instance kinds: three persisted variants and one anticipated
 * kind.
 */
package presentation.communication.renderData

sealed class RDTaskInstanceType {
    sealed class Persisted : RDTaskInstanceType() {
        object Base : Persisted()
        object Auto : Persisted()
        object Custom : Persisted()
    }

    object Anticipated : RDTaskInstanceType()
}
