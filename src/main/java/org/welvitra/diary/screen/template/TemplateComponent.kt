/*
 * A Dagger component for TemplateViewController and TemplateCoordinator that draws bindings from
 * UserComponent, TemplateModule and ActivityScopeModule.
 */
package org.welvitra.diary.screen.template

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

/**
 * ActivityScope bindings are created once per component instance.
 */
@Component(dependencies = [UserComponent::class], modules = [TemplateModule::class, ActivityScopeModule::class])
@ActivityScope
interface TemplateComponent: org.welvitra.diary.base.architecture.Component<TemplateViewController, TemplateCoordinator>
