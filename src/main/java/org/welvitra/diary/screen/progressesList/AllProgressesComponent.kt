/*
 * Declares the activity-scoped Dagger component for the progress list. It takes its dependencies
 * from UserComponent and builds its graph from AllProgressesModule and ActivityScopeModule.
 */
package org.welvitra.diary.screen.progressesList

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [(AllProgressesModule::class), (ActivityScopeModule::class)])
interface AllProgressesComponent: org.welvitra.diary.base.architecture.Component<AllProgressesViewController, AllProgressesCoordinator>
