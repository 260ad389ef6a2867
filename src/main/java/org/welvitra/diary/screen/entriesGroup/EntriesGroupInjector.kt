/*
 * Dagger component assembling the entries-group screen graph from three modules, pulling remaining
 * bindings from the user-scope component it depends on.
 */
package org.welvitra.diary.screen.entriesGroup

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * Scoped bindings like the coordinator and view state are built once per component instance and
 * reused.
 */
@ActivityScope
@Component(
        modules = [
            EntriesGroupModule::class,
            ActivityScopeModule::class,
            TimelineModule::class
        ],
        dependencies = [UserScopeInjector::class]
)
interface EntriesGroupInjector : Injector<EntriesGroupViewController, EntriesGroupCoordinator>
