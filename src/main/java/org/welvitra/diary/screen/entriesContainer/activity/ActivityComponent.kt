/*
 * Dagger component for the activity screen's graph. It takes user-level bindings from
 * UserComponent and its own from four modules. Because ActivityModule has constructor arguments,
 * its instance must be supplied when the component is built.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = arrayOf(UserComponent::class), modules = arrayOf(ActivityModule::class, ActivityScopeModule::class, EntriesListModule::class, TodosOfTheDayModule::class))
interface ActivityComponent : org.welvitra.diary.base.architecture.Component<ActivityViewController, ActivityCoordinator>
