package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditTodoKodeinProvider (
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val todoId: String?,
        val todoSectionType: TodoSectionType,
        val newItemInfo: NewItemInfo?,
        val dateStart: Long?,
        val newItem: Boolean,
        val isToWrite: Boolean
) {
    /**
     * Each singleton is created on first request and then reused in this container, so the result
     * composer's instance() gets the same EditTodoViewState that the view-state binding serves.
     */
    val kodein: DirectDI = DI.direct {
        // Makes the views-scope bindings resolvable here, which the untagged instance() calls
        // below depend on.
        extend(viewsScopeInjector)

        //View States
        bind<EditTodoViewState>() with singleton { EditTodoViewState(newItem, isToWrite) }

        //Coordinators
        bind<EditTodoCoordinator>() with singleton {
            // Both composers are created inline instead of bound, so only this coordinator holds
            // them; one dependency is looked up by the tag "deserializeFileProvider".
            EditTodoCoordinator(
                    EditTodoCoordinator.Companion.Info(
                            todoId,
                            todoSectionType,
                            newItemInfo,
                            dateStart
                    ),
                    instance(),
                    instance(),
                    instance("deserializeFileProvider"),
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
                            instance()
                    ),
                    EditTodoResultComposer(
                            instance()
                    )
            )
        }

        //ViewControllers
        bind<EditTodoViewController>() with singleton {
            // Gets the container being built, so the controller can resolve the other bindings
            // itself.
            EditTodoViewController(
                    viewId,
                    directDI
            )
        }
    }
}
