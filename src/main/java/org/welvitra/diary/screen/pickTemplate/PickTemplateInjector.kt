/*
 * Declares the Dagger component that builds the pick-template dialog's object graph from three
 * modules, taking any other bindings from the user-scope component it depends on. It is
 * activity-scoped, so each scoped provider yields one instance per component.
 */
package org.welvitra.diary.screen.pickTemplate

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TemplatesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * The generated builder must be given a UserScopeInjector before build(), which is what
 * getInjector in the view controller does.
 */
@Component(
        modules = arrayOf(
                PickTemplateModule::class,
                ActivityScopeModule::class,
                TemplatesListModule::class
        ),
        dependencies = [(UserScopeInjector::class)])
@ActivityScope
interface PickTemplateInjector: Injector<PickTemplateViewController, PickTemplateCoordinator>
