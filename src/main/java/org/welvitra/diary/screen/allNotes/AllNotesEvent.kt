/*
 * Declares the all-notes screen's event type, which carries no data of its own.
 */
package org.welvitra.diary.screen.allNotes

import org.welvitra.diary.appcore.architecture.Event

class AllNotesEvent : Event() {
}
