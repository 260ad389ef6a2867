/*
 * Result composer for the screen, bound to its view state with no additions.
 */
package org.welvitra.diary.screen.allPeople

import org.welvitra.diary.base.architecture.BaseResultComposer

class AllPeopleResultComposer(viewState: AllPeopleViewState) : BaseResultComposer<AllPeopleViewState>(viewState) {
}
