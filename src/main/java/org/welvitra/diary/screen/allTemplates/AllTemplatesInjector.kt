/*
 * Dagger component for the templates screen: it draws bindings exposed by UserScopeInjector and
 * adds the three listed modules. Bindings marked ActivityScope live as long as one built
 * component, so each component holds a single view state and coordinator.
 */
package org.welvitra.diary.screen.allTemplates

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TemplatesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(AllTemplatesModule::class),
    (ActivityScopeModule::class), (TemplatesListModule::class)])
interface AllTemplatesInjector: Injector<AllTemplatesViewController, AllTemplatesCoordinator> {
}
