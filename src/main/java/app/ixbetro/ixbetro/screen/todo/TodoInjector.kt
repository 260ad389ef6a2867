package app.ixbetro.ixbetro.screen.todo

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TodoSectionsTimelineModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator

@ScreenScope
@Component(
        dependencies = [UserScopeInjector::class],
        modules = [
            TodoModule::class,
            TodoSectionsTimelineModule::class
        ]
)
/**
 * The body adds no members, so the component exposes only what Injector declares for these two
 * types.
 */
interface TodoInjector: Injector<TodoViewController, TodoCoordinator> {

}
