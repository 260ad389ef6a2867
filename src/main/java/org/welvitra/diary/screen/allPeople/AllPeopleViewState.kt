/*
 * View state for the screen; reset performs only the base reset.
 */
package org.welvitra.diary.screen.allPeople

import org.welvitra.diary.base.architecture.ViewState

class AllPeopleViewState: ViewState() {
	override fun reset() {
		super.reset()

	}
}
