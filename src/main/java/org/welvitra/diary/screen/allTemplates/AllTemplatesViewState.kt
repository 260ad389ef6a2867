/*
 * View state for the all-templates screen, whose reset only runs the base reset.
 */
package org.welvitra.diary.screen.allTemplates

import org.welvitra.diary.base.architecture.ViewState

class AllTemplatesViewState: ViewState() {
    override fun reset() {
        super.reset()
    }
}
