package presentation.communication.renderData

import entity.support.ui.UISchedulingDate
import kotlinx.serialization.Serializable

/**
 * Maps each scheduling-date variant one to one. Or converts its nested dates recursively and keeps
 * their order. A null Backlog target stays null.
 */
fun UISchedulingDate.toRD(): RDUISchedulingDate {
    return when (this) {
        is UISchedulingDate.Exact -> RDUISchedulingDate.Exact(date = date.toRD())
        is UISchedulingDate.DaysAfterLastEnd -> RDUISchedulingDate.DaysAfterLastEnd(after = after.toRD(), days = days)
        is UISchedulingDate.DaysAfterLastStart -> RDUISchedulingDate.DaysAfterLastStart(after = after.toRD(), days = days)
        is UISchedulingDate.Backlog -> RDUISchedulingDate.Backlog(target?.toRD())
        is UISchedulingDate.DayOfTheme -> RDUISchedulingDate.DayOfTheme(theme = theme.toRD(), after = after.toRD())
        is UISchedulingDate.DayWithBlock -> RDUISchedulingDate.DayWithBlock(block = block.toRD(), after = after.toRD())
        is UISchedulingDate.DaysSinceStart -> RDUISchedulingDate.DaysSinceStart(after = after.toRD(), days = days)
        is UISchedulingDate.Or -> RDUISchedulingDate.Or(dates.map { it.toRD() })
    }
}

/**
 * Sealed representation of the scheduler's date rule used by the UI.
 */
@Serializable
sealed class RDUISchedulingDate {
    /** Exact calendar date. */
    @Serializable
    data class Exact(
        val date: RDDateTimeDate,
    ) : RDUISchedulingDate()

    /** Backlog placement. */
    @Serializable
    data class Backlog(
        val target: RDSchedulingTarget?,
    ) : RDUISchedulingDate()

    /** Day of the given theme, after a date. */
    @Serializable
    data class DayOfTheme(
        val theme: RDUIItem,
        val after: RDDateTimeDate,
    ) : RDUISchedulingDate()

    /** Day with the given block, after a date. */
    @Serializable
    data class DayWithBlock(
        val block: RDUIItem,
        val after: RDDateTimeDate,
    ) : RDUISchedulingDate()

    /** Days measured from the latest end date. */
    @Serializable
    data class DaysAfterLastEnd(
        val after: RDDateTimeDate,
        val days: Int,
    ) : RDUISchedulingDate()

    /** Days measured from the latest start date. */
    @Serializable
    data class DaysAfterLastStart(
        val after: RDDateTimeDate,
        val days: Int,
    ) : RDUISchedulingDate()

    /** Days measured since the start. */
    @Serializable
    data class DaysSinceStart(
        val after: RDDateTimeDate,
        val days: Int,
    ) : RDUISchedulingDate()

    /** Alternative dates. */
    @Serializable
    data class Or(
        val dates: List<RDUISchedulingDate>,
    ) : RDUISchedulingDate()
}
