/*
 * Mirrors the identifier hierarchy as render data: a base identifier is either a scheduler string
 * with a date or a custom id, and every derived identifier wraps one base.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDScheduledDateItemIdentifier {
    sealed class Base : RDScheduledDateItemIdentifier() {
        data class Auto(val scheduler: String, val date: RDDateTimeDate) : Base()
        data class Custom(val id: String) : Base()
    }

    sealed class Derived(open val base: Base) : RDScheduledDateItemIdentifier() {
        data class Auto(override val base: Base, val session: String) : Derived(base)
        data class Custom(val id: String, override val base: Base) : Derived(base)
    }
}
