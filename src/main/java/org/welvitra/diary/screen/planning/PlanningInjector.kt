package org.welvitra.diary.screen.planning

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.NotesListModule
import org.welvitra.diary.dagger2.activity.OnDueTodosModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [(UserScopeInjector::class)],
        modules = [(PlanningModule::class),
            (ActivityScopeModule::class),
            (NotesListModule::class),
            (OnDueTodosModule::class)])
interface PlanningInjector: Injector<PlanningViewController, PlanningCoordinator>
