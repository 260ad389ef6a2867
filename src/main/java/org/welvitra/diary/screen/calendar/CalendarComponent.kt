package org.welvitra.diary.screen.calendar

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
        modules = arrayOf(
                CalendarModule::class,
                ActivityScopeModule::class,
                EntriesListModule::class,
                TodosOfTheDayModule::class),
        dependencies = arrayOf(UserComponent::class))
/**
 * Depends on UserComponent, so it can be built only once a user component exists; it is typed to
 * the calendar controller and coordinator.
 */
interface CalendarComponent: org.welvitra.diary.base.architecture.Component<CalendarViewController, CalendarCoordinator>
