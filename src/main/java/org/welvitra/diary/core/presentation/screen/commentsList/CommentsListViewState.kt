/*
 * Holds no fields of its own, and its reset defers entirely to the base state.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.core.component.architecture.ViewState

class CommentsListViewState() : ViewState() {
    override fun reset() {
        super.reset()
    }
}
