package org.welvitra.diary.screen.frontPage

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.QuickEntryModule
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [FrontPageModule::class,
    ActivityScopeModule::class, TimelineModule::class, QuickEntryModule::class, TodosOfTheDayModule::class])
interface FrontPageInjector: Injector<FrontPageViewController, FrontPageCoordinator> {
}
