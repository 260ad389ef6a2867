/*
 * Sets up the Dagger component for the activity cards screen. It depends on the user-scope
 * injector for shared bindings and combines the screen's own module with the activity-scope
 * module.
 */
package org.welvitra.diary.screen.activityCards

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * One instance of each binding marked ActivityScope is kept per built component.
 */
@ActivityScope
@Component(modules = [(ActivityCardsModule::class), (ActivityScopeModule::class)], dependencies = [(UserScopeInjector::class)])
interface ActivityCardsInjector: Injector<ActivityCardsViewController, ActivityCardsCoordinator>
