package app.ixbetro.ixbetro.architecture

/**
 * The event from the Flutter side is the program's UIEvent (view controller id, name, params); it
 * keeps eventName, params and getParam, which the event parsers of this version read.
 */
typealias UIEvent = org.welvitra.diary.core.presentation.communication.UIEvent
