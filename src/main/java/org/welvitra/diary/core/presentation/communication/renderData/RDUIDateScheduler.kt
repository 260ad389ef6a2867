/*
 * Defines the render data the UI uses for items that schedule dates: reminders, day themes and
 * calendar sessions. Each subclass redeclares the shared fields as overriding constructor
 * properties and passes them up to RDUIDateScheduler, which passes entity and displayingTitle on
 * to RDUIEntity. CalendarSession is itself sealed and splits into internal sessions and Google
 * Calendar sessions, which all add a source.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because this class is sealed, a when over its subclasses is exhaustive, and adding a subclass
 * breaks such expressions until they handle it.
 */
sealed class RDUIDateScheduler(override val entity: RDItem, override val displayingTitle: String, open val order: Double, open val state: RDUIAutoSchedulingState, open val repeat: RDUIRepeat?): RDUIEntity(entity, displayingTitle) {
    /**
     * Besides the shared fields, a reminder keeps its item, its list of reminder times and a time
     * of day; as a data class, its equality and copy include the overridden base fields.
     */
    data class Reminder(override val entity: RDItem, override val displayingTitle: String, override val repeat: RDUIRepeat?, override val state: RDUIAutoSchedulingState,
                        override val order: Double, val item: RDUIItem, val reminderTimes: List<RDTaskReminder>, val timeOfDay: RDUITimeOfDay): RDUIDateScheduler(entity, displayingTitle, order, state, repeat)
    /**
     * A day theme adds only the RDUIItem it stands for.
     */
    data class DayTheme(override val entity: RDItem, override val displayingTitle: String, override val repeat: RDUIRepeat?, override val state: RDUIAutoSchedulingState,
                        override val order: Double, val dayTheme: RDUIItem): RDUIDateScheduler(entity, displayingTitle, order, state, repeat)

    /**
     * The constructor takes order, state and repeat in a different order from RDUIDateScheduler,
     * so the super call passes them back in the base order.
     */
    sealed class CalendarSession(override val entity: RDItem, override val displayingTitle: String, override val order: Double, override val state: RDUIAutoSchedulingState,
                                 override val repeat: RDUIRepeat?,  open val source: RDCalendarSessionSource): RDUIDateScheduler(entity, displayingTitle, order, state, repeat) {
        /**
         * An internal session has a nullable parent, one base repeat session and a list of
         * sessions derived from it.
         */
        data class Internal(override val entity: RDItem, override val displayingTitle: String, override val order: Double,
                            override val state: RDUIAutoSchedulingState, override val repeat: RDUIRepeat?, override val source: RDCalendarSessionSource,
                            val parent: RDUIItem.Valid?, val baseSession: RDUICalendarSessionInfo.Repeat.Base, val derivedSessions: List<RDUICalendarSessionInfo.Repeat.Derived>): CalendarSession(entity, displayingTitle, order, state, repeat, source)
        /**
         * Because repeat defaults to null but sits before calendarTitle, a call that leaves out
         * repeat must name every argument after it.
         */
        data class GoogleCalendar(override val entity: RDItem, override val displayingTitle: String, override val order: Double, override val state: RDUIAutoSchedulingState,
                                override val source: RDCalendarSessionSource, override val repeat: RDUIRepeat? = null, val calendarTitle: String,
                                  val calendarId: String, val calendarDescription: String,
                                  val calendarAccessRole: RDGoogleCalendarAccessRole, val calendarIsDeleted: Boolean, val calendarIsPrimary: Boolean,
                                  val sync: Boolean, val swatch: RDSwatch?, val organizers: List<RDUIItem.Valid>,
                                  val defaultBlock: RDUIItem.Valid?
        ): CalendarSession(entity, displayingTitle, order, state, repeat, source)
    }
}
