/*
 * Declares one shared Throwable instance with no message or cause.
 */
package component.googleCalendar

object InvalidGadgetIconLinkException: Throwable()
