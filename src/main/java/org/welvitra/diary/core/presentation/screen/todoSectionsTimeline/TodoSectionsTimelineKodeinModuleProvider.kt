package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TodoSectionsTimelineKodeinModuleProvider(
        val parentViewId: String,
        val withDecorators: Boolean,
        val todo: String?) {

    /**
     * The module name is prefixed with parentViewId. This keeps the names of modules for separate
     * parent views distinct, for example "mainTodoSectionsTimeline".
     */
    val kodeinModule = DI.Module("${parentViewId}TodoSectionsTimeline") {
        bind<TodoSectionsTimelineViewState>() with singleton {
            TodoSectionsTimelineViewState(
                    todo = todo,
                    withDecorators = withDecorators
            )
        }
        // Both composers are built inside this singleton, so there is exactly one of each per
        // coordinator. Each receives the same view state instance the coordinator gets.
        bind<TodoSectionsTimelineCoordinator>() with singleton {
            TodoSectionsTimelineCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = TodoSectionsTimelineEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            notificationScheduler = instance(),
                            photoFileHelper = instance(),
                            userDAO = instance(),
                            notificationHelper = instance()
                    ),
                    resultComposer = TodoSectionsTimelineResultComposer(
                            viewState = instance()
                    )
            )
        }
    }

}
