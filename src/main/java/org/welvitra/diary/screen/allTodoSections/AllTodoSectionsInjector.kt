/*
 * Dagger component for the screen, scoped per activity, taking user-scope bindings from
 * UserScopeInjector and combining the screen, activity-scope and timeline modules; the view
 * controller builds it in getInjector and injects itself through it.
 */
package org.welvitra.diary.screen.allTodoSections

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [UserScopeInjector::class], modules = [AllTodoSectionsModule::class, ActivityScopeModule::class, TodoSectionsTimelineModule::class])
@ActivityScope
interface AllTodoSectionsInjector : Injector<AllTodoSectionsViewController, AllTodoSectionsCoordinator> {
}
