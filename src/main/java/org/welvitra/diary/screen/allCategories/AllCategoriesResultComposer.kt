package org.welvitra.diary.screen.allCategories

import org.welvitra.diary.base.architecture.BaseResultComposer

/**
 * Takes the screen's view state, the same instance the module also gives the coordinator.
 */
class AllCategoriesResultComposer(viewState: AllCategoriesViewState): BaseResultComposer<AllCategoriesViewState>(viewState) {

}
