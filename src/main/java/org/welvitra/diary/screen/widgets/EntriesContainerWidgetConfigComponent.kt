/*
 * A Dagger component for the widget configuration screen, scoped to the activity. It takes its
 * dependencies from UserComponent and its two modules, and is typed by the screen's view
 * controller and coordinator.
 */
package org.welvitra.diary.screen.widgets

import dagger.Component

import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component (dependencies = [UserComponent::class], modules = [EntriesContainerWidgetConfigModule::class, ActivityScopeModule::class])
interface EntriesContainerWidgetConfigComponent: org.welvitra.diary.base.architecture.Component<EntriesContainerWidgetConfigViewController, EntriesContainerWidgetConfigCoordinator>
