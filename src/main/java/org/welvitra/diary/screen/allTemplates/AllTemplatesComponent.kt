/*
 * Dagger component for the all-templates screen, scoped to the activity, that builds its view
 * controller and coordinator from three modules plus the bindings UserComponent exposes.
 */
package org.welvitra.diary.screen.allTemplates

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TemplatesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@Component(dependencies = [UserComponent::class], modules = [AllTemplatesModule::class, ActivityScopeModule::class,
    TemplatesListModule::class])
@ActivityScope
interface AllTemplatesComponent: org.welvitra.diary.base.architecture.Component<AllTemplatesViewController, AllTemplatesCoordinator>
