/*
 * Declares the activity-scoped Dagger component for the progress content screen, taking bindings
 * from UserComponent and the four listed modules, typed by the shared Component interface with
 * ProgressViewController and ProgressCoordinator.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
        dependencies = [UserComponent::class],
        modules = [ProgressContentsModule::class, ActivityScopeModule::class, EntriesListModule::class, TodosOfTheDayModule::class])
interface ProgressContentComponent : org.welvitra.diary.base.architecture.Component<ProgressViewController, ProgressCoordinator>
