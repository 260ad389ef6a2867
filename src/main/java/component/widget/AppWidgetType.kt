/*
 * A closed set of widget kinds, each a singleton. The companion maps iOS kind strings back to a
 * kind, and the IOSKind extension property does the reverse.
 */
package component.widget

sealed class AppWidgetType {

    object Habits: AppWidgetType()
    object Tasks: AppWidgetType()
    object Note: AppWidgetType()
    object Notes: AppWidgetType()
    object Goals: AppWidgetType()
    object MyDay: AppWidgetType()
    object Dashboard: AppWidgetType()

    object Today: AppWidgetType()
    object ThisWeek: AppWidgetType()

    /**
     * The Organizer kinds are nested, so a single `is Organizer` check matches both of them.
     */
    sealed class Organizer: AppWidgetType() {
        object Objective: Organizer()
        object Universal: Organizer()
    }

    companion object {
        /**
         * The match is exact and case-sensitive. Any unrecognised string yields null rather than
         * throwing.
         */
        fun fromIOSKind(kind: String): AppWidgetType? {
            return when (kind) {
                "habits" -> Habits
                "tasks" -> Tasks
                "note" -> Note
                "notes" -> Notes
                "goals" -> Goals
                "myDay" -> MyDay
                "dashboard" -> Dashboard

                "today" -> Today
                "thisWeek" -> ThisWeek

                "organizerObjective" -> Organizer.Objective
                "organizerUniversal" -> Organizer.Universal


                else -> null
            }
        }
    }

}
