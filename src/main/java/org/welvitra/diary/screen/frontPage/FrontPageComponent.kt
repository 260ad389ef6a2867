/*
 * Declares the activity-scoped Dagger component that builds the front page's view controller and
 * coordinator from five modules plus bindings taken from UserComponent.
 */
package org.welvitra.diary.screen.frontPage

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

/**
 * ActivityScope makes scoped bindings single per component instance, shared by everything that
 * instance injects.
 */
@ActivityScope
@Component(modules = [FrontPageModule::class, ActivityScopeModule::class, RecentPhotosPickerModule::class,
    EntriesListModule::class, TodosOfTheDayModule::class],
        dependencies = [UserComponent::class])
interface FrontPageComponent: org.welvitra.diary.base.architecture.Component<FrontPageViewController, FrontPageCoordinator>
