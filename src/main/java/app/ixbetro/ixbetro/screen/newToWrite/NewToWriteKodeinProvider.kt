package app.ixbetro.ixbetro.screen.newToWrite

import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoEventComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class NewToWriteKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    var newItemInfo: NewItemInfo?,
    val dateStart: Long?
) {

    /**
     * Built when the provider is constructed, but the singleton lambdas run only when first
     * resolved, so the coordinator reads the current newItemInfo, a var, at that moment.
     */
    val kodein = DI.direct {
        // The instance() calls below resolve against bindings inherited from viewsScopeInjector,
        // since this container binds none of those types itself.
        extend(viewsScopeInjector)

        bind<EditTodoViewState>() with singleton {
            EditTodoViewState(true, true)
        }

        bind<EditTodoCoordinator>() with singleton {
                EditTodoCoordinator(
                    EditTodoCoordinator.Companion.Info(null, ToWrite, newItemInfo, dateStart),
                    instance(),
                    instance(),
                    instance(),
                    EditTodoEventComposer(
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance()
                    ),
                    EditTodoResultComposer(instance())
                )

        }

        bind<NewToWriteViewController>() with singleton {
            // directDI is this container, so the controller's lookups return the singletons bound
            // above.
            NewToWriteViewController(viewId, directDI)
        }


    }
}
