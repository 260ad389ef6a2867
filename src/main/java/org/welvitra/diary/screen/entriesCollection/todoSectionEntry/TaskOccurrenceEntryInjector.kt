/*
 * Declares the Dagger component for the to-do section entry screen. It joins the entry module with
 * the activity-scope module and takes the other bindings it needs from the user-scope injector.
 */
package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * Activity scope keeps one view state and one coordinator per component instance.
 */
@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [TaskOccurrenceEntryModule::class, ActivityScopeModule::class])
interface TaskOccurrenceEntryInjector: Injector<TodoSectionEntryViewController, TodoSectionEntryCoordinator>
