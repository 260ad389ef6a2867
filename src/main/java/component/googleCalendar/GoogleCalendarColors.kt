/*
 * Maps numeric color ids, passed as strings, to Color values through two separate tables: one for
 * calendars with ids 1 to 24 and one for events with ids 1 to 11. Both lookups return null for an
 * id outside their table or one that is not an integer. The event table is also reused to test
 * whether a given Color is one of its eleven entries.
 */
package component.googleCalendar

import org.welvitra.diary.appcore.entity.support.Color

object GoogleCalendarColors {

    /**
     * Text that is not an integer, such as "abc", makes toIntOrNull return null, which falls
     * through to else just as an out-of-range id like "25" does.
     */
    fun calendarColor(colorId: String) = when (colorId.toIntOrNull()) {
        1 -> Color.parse("#ac725e")
        2 -> Color.parse("#d06b64")
        3 -> Color.parse("#f83a22")
        4 -> Color.parse("#fa573c")
        5 -> Color.parse("#ff7537")
        6 -> Color.parse("#ffad46")
        7 -> Color.parse("#42d692")
        8 -> Color.parse("#16a765")
        9 -> Color.parse("#7bd148")
        10 -> Color.parse("#b3dc6c")
        11 -> Color.parse("#fbe983")
        12 -> Color.parse("#fad165")
        13 -> Color.parse("#92e1c0")
        14 -> Color.parse("#9fe1e7")
        15 -> Color.parse("#9fc6e7")
        16 -> Color.parse("#4986e7")
        17 -> Color.parse("#9a9cff")
        18 -> Color.parse("#b99aff")
        19 -> Color.parse("#c2c2c2")
        20 -> Color.parse("#cabdbf")
        21 -> Color.parse("#cca6ac")
        22 -> Color.parse("#f691b2")
        23 -> Color.parse("#cd74e6")
        24 -> Color.parse("#a47ae2")
        else -> null
    }

    /**
     * These ids overlap the calendar table's numbers but map to other colors, so eventColor("1")
     * and calendarColor("1") give different results.
     */
    fun eventColor(colorId: String) = when (colorId.toIntOrNull()) {
        1 -> Color.parse("#a4bdfc")
        2 -> Color.parse("#7ae7bf")
        3 -> Color.parse("#dbadff")
        4 -> Color.parse("#ff887c")
        5 -> Color.parse("#fbd75b")
        6 -> Color.parse("#ffb878")
        7 -> Color.parse("#46d6db")
        8 -> Color.parse("#e1e1e1")
        9 -> Color.parse("#5484ed")
        10 -> Color.parse("#51b749")
        11 -> Color.parse("#dc2127")
        else -> null
    }

    /**
     * Rebuilds the event colors on each call by passing "1" to "11" back through eventColor, then
     * tests membership with contains, which relies on Color's equals.
     */
    fun checkIfGoogleEventColor(color: Color) =
            (1..11).map { it.toString(radix = 10) }
                    .mapNotNull { eventColor(it) }
                    .contains(color)
}
