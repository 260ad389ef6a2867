/*
 * Activity-scoped Dagger component that combines AddToTimelineModule and ActivityScopeModule with
 * bindings exposed by UserScopeInjector, and parameterizes Injector with
 * AddToTimelineViewController and EntryCoordinator.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(
        dependencies = [UserScopeInjector::class],
        modules = [AddToTimelineModule::class, ActivityScopeModule::class]
)
@ActivityScope
interface AddToTimelineInjector : Injector<AddToTimelineViewController, EntryCoordinator>
