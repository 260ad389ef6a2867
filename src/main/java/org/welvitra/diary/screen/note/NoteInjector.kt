/*
 * Declares the activity-scoped Dagger component for the note screen. It is built from four modules
 * and depends on UserScopeInjector for user-level objects. It serves as the Injector for
 * NoteViewController and NoteCoordinator.
 */
package org.welvitra.diary.screen.note

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.CommentsListModule
import org.welvitra.diary.dagger2.activity.NoteItemsModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(modules = [
    NoteModule::class,
    ActivityScopeModule::class,
    CommentsListModule::class,
    NoteItemsModule::class
],
        dependencies = [UserScopeInjector::class]
)
@ActivityScope
interface NoteInjector: Injector<NoteViewController, NoteCoordinator>
