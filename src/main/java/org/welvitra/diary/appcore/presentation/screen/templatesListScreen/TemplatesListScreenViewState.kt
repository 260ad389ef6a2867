/*
 * View state with no fields of its own, and reset only runs the base reset.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.appcore.architecture.ViewState

class TemplatesListScreenViewState: ViewState() {

    override fun reset() {
        super.reset()
    }

}
