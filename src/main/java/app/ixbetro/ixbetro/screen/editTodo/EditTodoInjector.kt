package app.ixbetro.ixbetro.screen.editTodo

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator

/**
 * Screen-scoped component: each instance holds one coordinator and view state, and takes
 * user-scope bindings from UserScopeInjector.
 */
@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(EditTodoModule::class)])
interface EditTodoInjector : Injector<EditTodoViewController, EditTodoCoordinator> {

}
