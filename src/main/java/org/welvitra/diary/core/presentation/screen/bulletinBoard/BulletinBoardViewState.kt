/*
 * Keeps the board's bulletin list, empty by default; bulletinsUpdated swaps the list in place,
 * triggers renderContent and returns this same instance.
 */
package org.welvitra.diary.core.presentation.screen.bulletinBoard

import org.welvitra.diary.core.component.architecture.ViewState

class BulletinBoardViewState(bulletins: List<Bulletin> = listOf()): ViewState() {
    var bulletins: List<Bulletin> = bulletins

    fun bulletinsUpdated(bulletins: List<Bulletin>): BulletinBoardViewState {
        this.bulletins = bulletins
        renderContent()
        return this
    }
}
