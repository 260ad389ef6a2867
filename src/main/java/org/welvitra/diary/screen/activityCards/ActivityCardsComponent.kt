/*
 * Declares the Dagger graph for this screen under ActivityScope, taking UserComponent's exposed
 * bindings plus three modules; the base Component interface is parameterized by the screen's view
 * controller and coordinator.
 */
package org.welvitra.diary.screen.activityCards

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivitiesListModule
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = arrayOf(UserComponent::class), modules = arrayOf(ActivityCardsModule::class, ActivityScopeModule::class, ActivitiesListModule::class))
interface ActivityCardsComponent: org.welvitra.diary.base.architecture.Component<ActivityCardsViewController, ActivityCardsCoordinator>
