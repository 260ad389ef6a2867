/*
 * Folds results into the view state: a full list load replaces the sections and requests
 * rendering, an item-level change is stored, and any other result goes to the base composer.
 */
package org.welvitra.diary.feature.todoSectionsList

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class TaskOccurrencesListResultComposer(viewState: TodoSectionsListViewState): BaseResultComposer<TodoSectionsListViewState>(viewState) {
    override fun updateState(result: Result, state: TodoSectionsListViewState): TodoSectionsListViewState {
        return when (result) {
            is GotTaskOccurrencesList -> {
                state.updateList(result.list)
            }
            is ListUpdated -> {
                state.itemsUpdated(result.itemsUpdated)
            }
            else -> super.updateState(result, state)
        }
    }
}
