/*
 * Activity-scoped Dagger component for the config screen: it depends on UserScopeInjector, takes
 * its bindings from DetailItemAppWidgetConfigModule, and is typed for the view controller and
 * coordinator.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [UserScopeInjector::class],
        modules = [DetailItemAppWidgetConfigModule::class, ActivityScopeModule::class])
@ActivityScope
interface DetailItemAppWidgetConfigInjector: Injector<DetailItemAppWidgetConfigViewController, DetailItemAppWidgetConfigCoordinator>
