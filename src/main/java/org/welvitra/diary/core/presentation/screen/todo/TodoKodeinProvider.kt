package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

data class TodoKodeinProvider (
        val info: ViewInfo,
        val viewsScopeInjector: DKodein,
        val id: String) {


    val kodein = Kodein.direct {
        // Bindings not declared here, such as repositories and scheduler, resolve from
        // viewsScopeInjector.
        extend(viewsScopeInjector)

        import(TodoSectionsTimelineKodeinModuleProvider(info.viewId, true, id).kodeinModule)

        bind<TodoViewState>() with singleton {
            TodoViewState(id)
        }

        bind<TodoCoordinator>() with singleton {
            TodoCoordinator(
                    todoSectionsCoordinator = instance(),
                    info = TodoCoordinator.Companion.Info(id),
                    repository = instance(),
                    state = instance(),
                    eventComposer = TodoEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            photoStorage = instance(),
                            stringResource = instance(),
                            photoFileHelper = instance(),
                            scheduler = instance(),
                            removeAdsChallengeDAO = instance(),
                            connectivity = instance(),
                            processKeeper = instance(),
                            notificationScheduler = instance()
                    ),
                    resultComposer = TodoResultComposer(
                            viewState = instance()
                    )
            )
        }

        bind<TodoSectionsTimelineViewController>() with singleton {
            TodoSectionsTimelineViewController(
                    viewId = info.viewId,
                    kodeinContextProvider = dkodein
            )
        }

        bind<TodoViewController>() with singleton {

            TodoViewController(
                    viewId = info.viewId,
                    children = hashMapOf(
                            info.generateChildViewIdOfType("TodoSectionsTimeline") to
                                    instance<TodoSectionsTimelineViewController>()
                    ),
                    kodeinProvider = dkodein
            )
        }

    }
}
