/*
 * A view state with no fields whose reset only delegates to ViewState.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import org.welvitra.diary.appcore.architecture.ViewState

class DetailItemEntriesFragmentViewState : ViewState() {
    override fun reset() {
        super.reset()
    }
}
