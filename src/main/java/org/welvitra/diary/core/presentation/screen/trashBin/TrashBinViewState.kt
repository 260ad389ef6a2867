/*
 * Holds the trash bin screen's state, a list of trash items that starts empty.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import entity.TrashItem
import org.welvitra.diary.core.component.architecture.ViewState

class TrashBinViewState(
    var trashItems: List<TrashItem> = emptyList()
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
