/*
 * Models, as serializable data, the ways a scheduling date can be given: by block, theme, exact
 * date, day counts, backlog or a list of alternatives. As a sealed hierarchy,
 * kotlinx.serialization encodes each subclass polymorphically and tags it with its class name.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDSchedulingDate {
    @Serializable
    data class DayWithBlock(
        val block: String,
        val after: RDDateTimeDate
    ): RDSchedulingDate()

    @Serializable
    data class DayOfTheme(val theme: String, val after: RDDateTimeDate): RDSchedulingDate()

    @Serializable
    data class Exact(val date: RDDateTimeDate): RDSchedulingDate()

    @Serializable
    data class DaysSinceStart(
        val days: Int,
        val after: RDDateTimeDate
    ): RDSchedulingDate()

    @Serializable
    data class DaysAfterLastEnd(
        val days: Int,
        val after: RDDateTimeDate
    ): RDSchedulingDate()

    @Serializable
    data class DaysAfterLastStart(
        val days: Int,
        val after: RDDateTimeDate
    ): RDSchedulingDate()

    /**
     * Apart from Or, this is the only variant without an RDDateTimeDate anchor, and its target may
     * be null.
     */
    @Serializable
    data class Backlog(val target: RDSchedulingTarget?): RDSchedulingDate()

    @Serializable
    data class Or(val nonOrDates: List<RDSchedulingDate>): RDSchedulingDate()
}
