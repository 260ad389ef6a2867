/*
 * Dagger component for the entries-container widget configuration screen, in activity scope. It
 * takes user-level objects from UserScopeInjector and combines EntriesContainerWidgetConfigModule
 * with ActivityScopeModule to satisfy Injector for the view controller and coordinator.
 */
package org.welvitra.diary.screen.widgets

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator

@Component(dependencies = arrayOf(UserScopeInjector::class), modules = arrayOf(EntriesContainerWidgetConfigModule::class, ActivityScopeModule::class))
@ActivityScope
interface EntriesContainerWidgetConfigInjector: Injector<EntriesContainerWidgetConfigViewController, EntriesContainerWidgetConfigCoordinator>
