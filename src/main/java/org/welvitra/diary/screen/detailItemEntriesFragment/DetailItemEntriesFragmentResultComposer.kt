/*
 * Result composer for the entries fragment that passes every state update to the base composer, so
 * results change this screen's view state only as the base rules decide.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class DetailItemEntriesFragmentResultComposer(viewState: DetailItemEntriesFragmentViewState) : BaseResultComposer<DetailItemEntriesFragmentViewState>(viewState) {
    override fun updateState(result: Result, state: DetailItemEntriesFragmentViewState): DetailItemEntriesFragmentViewState = super.updateState(result, state)
}
