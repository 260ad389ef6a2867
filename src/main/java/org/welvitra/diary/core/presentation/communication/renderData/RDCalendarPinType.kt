/*
 * Pin kind, either persisted (auto or custom) or anticipated, where the persisted kinds share a
 * parent type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDCalendarPinType {
    sealed class Persisted: RDCalendarPinType() {
        object Auto: Persisted()
        object Custom: Persisted()
    }
    object Anticipated: RDCalendarPinType()
}
