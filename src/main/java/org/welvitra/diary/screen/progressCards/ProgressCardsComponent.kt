/*
 * Dagger component for the progress cards screen, scoped to one activity, which draws bindings
 * from UserComponent and three modules, and whose generic base ties it to the view controller and
 * coordinator.
 */
package org.welvitra.diary.screen.progressCards

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.ProgressesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

/**
 * Activity-scoped bindings are created once per instance of this component.
 */
@ActivityScope
@Component(dependencies = arrayOf(UserComponent::class),
        modules = arrayOf(ProgressCardsModule::class,
                ActivityScopeModule::class,
                ProgressesListModule::class))
interface ProgressCardsComponent: org.welvitra.diary.base.architecture.Component<ProgressCardsViewController, ProgressCardsCoordinator> {

}
