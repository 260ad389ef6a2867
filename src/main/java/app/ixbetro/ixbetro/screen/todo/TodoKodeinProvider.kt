package app.ixbetro.ixbetro.screen.todo

import app.ixbetro.ixbetro.di.TodoSectionsTimelineKodeinModuleProvider
import app.ixbetro.ixbetro.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoEventComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TodoKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val id: String
) {
    /**
     * Each provider instance builds its own container here, so these singletons last only as long
     * as one screen's container and are not shared between screens.
     */
    val kodein = DI.direct {
        // Extending gives access to the outer bindings (repositories, storage, scheduler and the
        // like) that the coordinator and event composer resolve through instance().
        extend(viewsScopeInjector)
        import(TodoSectionsTimelineKodeinModuleProvider(viewId, true, id).kodeinModule)
        // There is a single state object per container; a second binding or a factory here would
        // split the state the composers read and write.
        bind<TodoViewState>() with singleton {
            TodoViewState(id = id)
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
                            photoStorage = instance(),
                            stringResource = instance(),
                            storage = instance(),
                            swatchExtractor = instance(),
                            photosDownloader = instance(),
                            scheduler = instance(),
                            removeAdsChallengeDAO = instance(),
                            connectivity = instance(),
                            photosUploader = instance(),
                            processKeeper = instance()
                    ),
                    resultComposer = TodoResultComposer(
                            viewState = instance()
                    )
            )
        }

        // The controller is given this container's directDI, so it resolves from the same scope,
        // including the imported timeline module.
        bind<TodoSectionsTimelineViewController>() with singleton {
            TodoSectionsTimelineViewController(viewId, directDI)
        }

        bind<TodoViewController>() with singleton {
            // instance() resolves the timeline controller bound just above.
            TodoViewController(viewId, instance(), directDI)
        }
    }
}
