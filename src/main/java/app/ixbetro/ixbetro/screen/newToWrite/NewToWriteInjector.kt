/*
 * Dagger component at screen scope that adds NewToWriteModule's bindings to those of
 * UserScopeInjector, typed as an Injector of NewToWriteViewController and EditTodoCoordinator.
 */
package app.ixbetro.ixbetro.screen.newToWrite

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [NewToWriteModule::class])
interface NewToWriteInjector: Injector<NewToWriteViewController, EditTodoCoordinator>
