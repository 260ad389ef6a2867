/*
 * Declares the activity-scoped Dagger component for the all-notes screen, built on the user-scope
 * injector and combining the screen's module with the activity and notes list modules.
 */
package org.welvitra.diary.screen.allNotes

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.NotesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class],
        modules = [AllNotesModule::class,
            ActivityScopeModule::class,
            NotesListModule::class])
interface AllNotesInjector : Injector<AllNotesViewController, AllNotesCoordinator>
