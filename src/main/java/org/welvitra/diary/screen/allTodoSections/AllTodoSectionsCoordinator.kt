package org.welvitra.diary.screen.allTodoSections

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator

class AllTodoSectionsCoordinator(
        val todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator,
        repositories: Repositories,
        viewState: AllTodoSectionsViewState,
        eventComposer: AllTodoSectionsEventComposer,
        resultComposer: AllTodoSectionsResultComposer): BaseCoordinator<AllTodoSectionsViewState, AllTodoSectionsEvent, AllTodoSectionsEventComposer>(
        viewState, eventComposer, resultComposer
) {
    /**
     * Starts the data stream as soon as the coordinator is constructed, so callers need no
     * separate start call.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }

    override fun destroy() {
        super.destroy()
        todoSectionsTimelineCoordinator.destroy()
    }
}
