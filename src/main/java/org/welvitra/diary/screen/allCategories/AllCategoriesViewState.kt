/*
 * View state for the all-categories screen; reset() adds nothing beyond ViewState's reset.
 */
package org.welvitra.diary.screen.allCategories

import org.welvitra.diary.base.architecture.ViewState

class AllCategoriesViewState : ViewState() {

    override fun reset() {
        super.reset()

    }
}
