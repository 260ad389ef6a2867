package component.externalCalendar.google

/**
 * Gadget icon link is invalid.
 */
object InvalidGadgetIconLinkException : Throwable()
