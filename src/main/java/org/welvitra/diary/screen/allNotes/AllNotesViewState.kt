/*
 * Holds the all-notes screen's state; reset only calls the base reset.
 */
package org.welvitra.diary.screen.allNotes

import org.welvitra.diary.appcore.architecture.ViewState

class AllNotesViewState : ViewState() {

    override fun reset() {
        super.reset()
    }
}
