/*
 * Declares the activity-scoped Dagger component for the all-activities screen. It is built on
 * UserComponent and combines the screen's own module with the shared activity-scope and
 * activities-list modules.
 */
package org.welvitra.diary.screen.allActivities

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivitiesListModule
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
        dependencies = [UserComponent::class],
        modules = [
            AllActivitiesModule::class,
            ActivityScopeModule::class,
            ActivitiesListModule::class
        ]
)
interface AllActivitiesComponent : org.welvitra.diary.base.architecture.Component<AllActivitiesViewController, AllActivitiesCoordinator> {

}
