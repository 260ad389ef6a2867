/*
 * Dagger component for the entry screen at activity scope, built from EntryModule and
 * CommentsListModule on top of the user-scope injector, and typed to EntryViewController and
 * EntryCoordinator.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.dagger2.activity.CommentsListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(
        modules = [(EntryModule::class), (CommentsListModule::class)],
        dependencies = [(UserScopeInjector::class)]
)
interface EntryInjector: Injector<EntryViewController, EntryCoordinator>
