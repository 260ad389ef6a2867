/*
 * Lists the shortcut kinds as a closed set of stateless singletons, one per UIShortcut case,
 * chosen by UIShortcut.toRD().
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so a when over it needs no else; each new object must then be handled wherever such a
 * when is used as an expression.
 */
sealed class RDUIShortcut {
    object Organizers: RDUIShortcut()
    object Projects: RDUIShortcut()
    object Activities: RDUIShortcut()
    object Tags: RDUIShortcut()
    object People: RDUIShortcut()
    object Areas: RDUIShortcut()
    object Notes: RDUIShortcut()
    object Tasks: RDUIShortcut()
    object Goals: RDUIShortcut()
    object Trackers: RDUIShortcut()
    object Habits: RDUIShortcut()
    object Backlog: RDUIShortcut()
    object Calendar: RDUIShortcut()
    object Gallery: RDUIShortcut()
    object Statistics: RDUIShortcut()
    object Templates: RDUIShortcut()
    object WriteLater: RDUIShortcut()
    object Inbox: RDUIShortcut()
    object AddToInbox: RDUIShortcut()

}
