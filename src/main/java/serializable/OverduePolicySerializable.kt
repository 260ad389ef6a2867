/*
 * Stores an overdue policy as one integer code for JSON. toOverduePolicy decodes that code through
 * the same intValue table the encoder uses. stringify writes this wrapper with the shared JSON
 * component.
 */
package serializable

import component.schedule.OverduePolicy
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class OverduePolicySerializable(val type: Int) {

    /**
     * Any code with no entry in the intValue table, such as 6, throws IllegalArgumentException
     * instead of falling back to a default.
     */
    fun toOverduePolicy(): OverduePolicy = when (type) {
        OverduePolicy.MarkAsDone::class.intValue -> OverduePolicy.MarkAsDone
        OverduePolicy.MarkAsDismissed::class.intValue -> OverduePolicy.MarkAsDismissed
        OverduePolicy.MoveToToday::class.intValue -> OverduePolicy.MoveToToday
        OverduePolicy.EndingDateToToday::class.intValue -> OverduePolicy.EndingDateToToday
        OverduePolicy.SpanToUntilDone::class.intValue -> OverduePolicy.SpanToUntilDone
        OverduePolicy.Delete::class.intValue -> OverduePolicy.Delete
        else -> throw IllegalArgumentException("OnOverdueItemsPolicySerializable toOnOverdueItemsPolicy with type $type")
    }

    fun stringify() = JSON.stringify(serializer(), this)

}
