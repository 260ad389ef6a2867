package org.welvitra.diary.screen.calendar

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(modules = [CalendarModule::class, ActivityScopeModule::class, TimelineModule::class, TodosOfTheDayModule::class],
        dependencies = [UserScopeInjector::class])
@ActivityScope
interface CalendarInjector: Injector<CalendarViewController, CalendarCoordinator>
