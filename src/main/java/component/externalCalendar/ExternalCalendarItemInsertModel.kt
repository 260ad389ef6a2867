/*
 * Declares a marker interface with no members or behaviour.
 */
package component.externalCalendar

interface ExternalCalendarItemInsertModel
