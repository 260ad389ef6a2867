/*
 * Reduces use case results into a new timeline view state. Any result it does not recognise falls
 * through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TodoSectionsTimelineResultComposer(viewState: TodoSectionsTimelineViewState) : BaseResultComposer<TodoSectionsTimelineViewState>(viewState) {
    /**
     * The checks run in order and the first match wins. Only the query, mark-as-done and dismiss
     * successes change the state here; every other result, including their failures, goes to
     * super.
     */
    override fun updateState(result: UseCaseResult, state: TodoSectionsTimelineViewState): TodoSectionsTimelineViewState {
        return when (result) {
            is TodoSectionsTimelineUseCase.Query.Success -> state.gotItems(result.result)
            is TodoSectionUseCase.MarkAsDone.Success -> state.todoSectionDone(result.todoSection)
            is TodoSectionUseCase.Dismiss.Success -> state.todoSectionDismissed(result.todoSection)
            else -> super.updateState(result, state)
        }
    }
}
