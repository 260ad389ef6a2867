/*
 * Activity-scoped Dagger component for the widget action helper screen. It takes bindings from the
 * user-scope component and both listed modules, and is typed by the helper's view controller and
 * coordinator.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [WidgetActionHelperModule::class, ActivityScopeModule::class])
interface WidgetActionHelperInjector :
        Injector<WidgetActionHelperViewController, WidgetActionHelperCoordinator>
