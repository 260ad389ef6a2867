/*
 * Folds use case results into the timeline view state: a query success updates items using its
 * result and diff, and mark-as-done or dismiss successes update the affected section, while any
 * other result goes to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase

class TodoSectionsTimelineResultComposer(viewState: TodoSectionsTimelineViewState): BaseResultComposer<TodoSectionsTimelineViewState>(viewState) {
    /**
     * Results from other event composer branches, such as defer or delete, have no case here and
     * reach super.updateState.
     */
    override fun updateState(result: Result, state: TodoSectionsTimelineViewState): TodoSectionsTimelineViewState {
        return when (result) {
            is TodoSectionsTimelineUseCase.Query.Success -> state.gotItems(result.result, result.diff)
            is TodoSectionUseCase.MarkAsDone.Success -> state.todoSectionDone(result.todoSection)
            is TodoSectionUseCase.Dismiss.Success -> state.todoSectionDismissed(result.todoSection)
            else -> super.updateState(result, state)
        }
    }
}
