/*
 * Activity-scoped Dagger component for the template screen. It draws user-level bindings from
 * UserScopeInjector and combines TemplateModule with ActivityScopeModule. It is typed by Injector
 * over TemplateViewController and TemplateCoordinator.
 */
package org.welvitra.diary.screen.template

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [(UserScopeInjector::class)],
        modules = [(TemplateModule::class) , (ActivityScopeModule::class)])
interface TemplateInjector : Injector<TemplateViewController, TemplateCoordinator>
