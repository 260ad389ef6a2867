/*
 * Holds the day block setup screen's state: the block id and date it opened for, plus block info
 * that stays null until gotBlockInfo sets it.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import entity.support.ui.UIDayBlockInfo
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class DayBlockSetupViewState(val blockInfoId: String, val date: DateTimeDate, var blockInfo: UIDayBlockInfo? = null) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Stores the info and requests a render, then returns the same instance rather than a copy.
     */
    fun gotBlockInfo(blockInfo: UIDayBlockInfo): DayBlockSetupViewState {
        this.blockInfo = blockInfo
        renderContent()
        return this
    }
}
