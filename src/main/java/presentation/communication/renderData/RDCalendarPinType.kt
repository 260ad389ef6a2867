/*
 * A render-data pin type is either anticipated or persisted, and a persisted pin is either auto or
 * custom.
 */
package presentation.communication.renderData

sealed class RDCalendarPinType {
    object Anticipated : RDCalendarPinType()
    sealed class Persisted : RDCalendarPinType() {
        object Auto : Persisted()
        object Custom : Persisted()
    }
}
