/*
 * Maps colour ids to fixed palette colours, with separate palettes for calendars (ids 1 to 24) and
 * events (ids 1 to 11). The ids arrive as strings and are parsed to integers before lookup.
 * Unknown ids yield null instead of throwing.
 */
package component.externalCalendar.google

import org.welvitra.diary.appcore.entity.support.Color

object GoogleCalendarColors {

    /**
     * `toIntOrNull` means "07" resolves like "7", while "abc" or "25" falls to the null branch.
     */
    fun calendarColor(colorId: String) : Color? {
        return when (colorId.toIntOrNull()) {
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
    }

    /**
     * Event ids share numbers with calendar ids but map to a different, shorter palette.
     */
    fun eventColor(colorId: String) : Color? {
        return when (colorId.toIntOrNull()) {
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
    }

    /**
     * Rebuilds the eleven event colours on every call and tests membership, so the result depends
     * on `Color` equality. A calendar palette colour gives false unless it equals one of them.
     */
    fun checkIfGoogleEventColor(color: Color) = (1..11).mapNotNull {
        eventColor(it.toString(10))
    }.contains(color)
}
