/*
 * Render-side repeat intervals of days, weeks or months, each holding its count plus a fixed
 * className string naming the variant.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTodoRepeatInterval(val className: String) {
    data class Days(
        val numberOfDay: Int
    ): RDTodoRepeatInterval("Days")
    data class Weeks(
        val numberOfWeek: Int
    ): RDTodoRepeatInterval("Weeks")
    data class Months(
        val numberOfMonth: Int
    ): RDTodoRepeatInterval("Months")
}
