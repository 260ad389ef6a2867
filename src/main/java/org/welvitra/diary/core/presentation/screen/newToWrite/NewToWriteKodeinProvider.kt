/*
 * Builds a per-screen Kodein container for creating a new to-write item. It extends the
 * views-scope injector, so shared services such as repositories and schedulers resolve from there.
 * It binds an edit view state flagged as new and to-write, a coordinator, and a view controller
 * that pulls the coordinator and state back out of this same container. All three are singletons
 * in one container, so the controller, the coordinator and both composers share one
 * EditTodoViewState.
 */
package org.welvitra.diary.core.presentation.screen.newToWrite

import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoCoordinator
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoEventComposer
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoResultComposer
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.with

/**
 * Bindings are lambdas, so newItemInfo and dateStart are read when the coordinator is first
 * resolved, not when the container is built.
 */
data class NewToWriteKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, var newItemInfo: NewItemInfo?, val dateStart: Long?) {
    val kodein = DI.direct {
        extend(viewsScopeInjector)
        bind<EditTodoViewState>() with singleton {
            EditTodoViewState(
                    isNew = true,
                    isToWrite = true)
        }
        bind<EditTodoCoordinator>() with singleton { EditTodoCoordinator(
                info = EditTodoCoordinator.Companion.Info(null, ToWrite, newItemInfo, dateStart),
                repositories = instance(),
                newItemResourceStorage = instance(),
                deserializeFileProvider = instance("deserializeFileProvider"),
                viewState = instance(),
                eventComposer = EditTodoEventComposer(
                        viewState = instance(),
                        repositories = instance(),
                        preference = instance(),
                        stringResource = instance(),
                        notificationScheduler = instance(),
                        userDAO = instance(),
                        schedulers = instance(),
                        environment = instance(),
                        photoFileHelper = instance(),
                        connectivity = instance(),
                        processKeeper = instance()
                ),
                resultComposer = EditTodoResultComposer(
                        viewState = instance()
                )
        ) }
        // directDI is this container, so the controller's instance() lookups resolve the bindings
        // above.
        bind<NewToWriteViewController>() with singleton {
            NewToWriteViewController(viewId, directDI)
        }

    }

}
