/*
 * Screen view state with no fields of its own; reset defers entirely to the base.
 */
package org.welvitra.diary.screen.allTodoSections

import org.welvitra.diary.appcore.architecture.ViewState

class AllTodoSectionsViewState : ViewState() {
    override fun reset() {
        super.reset()
    }
}
