/*
 * View state whose reset only defers to ViewState's own reset.
 */
package org.welvitra.diary.appcore.presentation.screen.allTemplates

import org.welvitra.diary.appcore.architecture.ViewState

class AllTemplatesViewState : ViewState() {
    override fun reset() {
        super.reset()
    }
}
