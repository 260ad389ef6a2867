/*
 * Mirrors UI repeat exceptions as serializable render data: toRD maps each exception case to the
 * RDUIRepeatException subclass of the same name, converting week days and days of month by their
 * toRD and theme or block items by toRDUIItem.
 */
package presentation.communication.renderData

import component.schedule.DayOfMonth
import entity.support.WeekDay
import ui.UIRepeatException
import kotlinx.serialization.Serializable

/**
 * This when is an expression with no else branch, so a new UIRepeatException case must gain a
 * branch here before it compiles.
 */
fun UIRepeatException.toRD() = when (this) {
    is UIRepeatException.DaysOfWeek -> RDUIRepeatException.DaysOfWeek(
        this.daysOfWeek.map(WeekDay::toRD)
    )
    is UIRepeatException.DaysOfMonth -> RDUIRepeatException.DaysOfMonth(
        this.daysOfMonth.map(DayOfMonth::toRD)
    )
    is UIRepeatException.DaysOfTheme -> RDUIRepeatException.DaysOfTheme(
        this.dayTheme.toRDUIItem()
    )
    is UIRepeatException.DaysWithBlock -> RDUIRepeatException.DaysWithBlock(
        this.dayBlock.toRDUIItem()
    )
}

@Serializable
sealed class RDUIRepeatException {
    @Serializable
    data class DaysOfMonth(val daysOfMonth: List<RDDayOfMonth>) : RDUIRepeatException()
    @Serializable
    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeatException()
    @Serializable
    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>): RDUIRepeatException()
    @Serializable
    data class DaysWithBlock(val dayBlock: RDUIItem): RDUIRepeatException()
}
