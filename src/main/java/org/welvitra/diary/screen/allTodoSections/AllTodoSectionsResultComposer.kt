/*
 * Folds results into the screen's view state; updateState adds no screen-specific cases and
 * returns whatever the base composer produces.
 */
package org.welvitra.diary.screen.allTodoSections

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class AllTodoSectionsResultComposer(viewState: AllTodoSectionsViewState) : BaseResultComposer<AllTodoSectionsViewState>(viewState) {

    override fun updateState(result: Result, state: AllTodoSectionsViewState): AllTodoSectionsViewState {
        return super.updateState(result, state)
    }
}
