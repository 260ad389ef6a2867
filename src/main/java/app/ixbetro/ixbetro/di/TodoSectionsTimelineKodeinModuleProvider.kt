package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineEventComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineResultComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TodoSectionsTimelineKodeinModuleProvider (val parentViewId: String, val withDecorators: Boolean, val todo: String?) {

    val kodeinModule = DI.Module(parentViewId + "TodoSectionsTimeline") {
        bind<TodoSectionsTimelineViewState>() with singleton {
            TodoSectionsTimelineViewState(todo, withDecorators = withDecorators)
        }

        // Both composers are built once, when the coordinator is first retrieved. They share its
        // singleton view state and cannot be retrieved on their own.
        bind<TodoSectionsTimelineCoordinator>() with singleton {
            // Repositories, photoStorage, reminderScheduler, swatchExtractor and userDAO are not
            // bound here, so the importing Kodein must supply them.
            TodoSectionsTimelineCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = TodoSectionsTimelineEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            photoStorage = instance(),
                            reminderScheduler = instance(),
                            swatchExtractor = instance(),
                            userDAO = instance()
                    ),
                    resultComposer = TodoSectionsTimelineResultComposer(
                            viewState = instance()
                    )
            )
        }
    }
}
