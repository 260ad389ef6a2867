package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TodoKodeinProvider (
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val id: String) {


    /**
     * Built once when the provider is constructed; as a body property of a data class it is left
     * out of equals and hashCode, which compare only info, viewsScopeInjector and id.
     */
    val kodein = DI.direct {
        // Extending first makes the parent's bindings resolvable here, so the instance() calls
        // below can find repositories, storage, scheduler and the other shared services.
        extend(viewsScopeInjector)

        import(TodoSectionsTimelineKodeinModuleProvider(info.viewId, true, id).kodeinModule)

        bind<TodoViewState>() with singleton {
            TodoViewState(id)
        }

        bind<TodoCoordinator>() with singleton {
            TodoCoordinator(
                    todoSectionsTimelineCoordinator = instance(),
                    info = TodoCoordinator.Companion.Info(id),
                    todoRepository = instance(),
                    viewState = instance(),
                    eventComposer = TodoEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            storage = instance(),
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
            // directDI is the container being built here, so the child resolves against this
            // screen's bindings.
            TodoSectionsTimelineViewController(
                    parentScreenId = info.viewId,
                    injector = directDI
            )
        }

        bind<TodoViewController>() with singleton {

            // The child map key comes from this screen's ViewInfo, and the value is the same
            // timeline controller singleton that any other lookup returns.
            TodoViewController(
                    viewId = info.viewId,
                    children = hashMapOf(
                            info.generateChildViewIdOfType("TodoSectionsTimeline") to
                                    instance<TodoSectionsTimelineViewController>()
                    ),
                    injector = directDI
            )
        }

    }
}
