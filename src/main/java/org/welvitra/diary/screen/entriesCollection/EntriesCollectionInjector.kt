/*
 * Activity-scoped Dagger component for the entries collection screen. It takes bindings from
 * EntriesCollectionModule plus those exposed by UserScopeInjector, and is typed by Injector over
 * the view controller and its coordinator.
 */
package org.welvitra.diary.screen.entriesCollection

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(modules = arrayOf(EntriesCollectionModule::class), dependencies = arrayOf(UserScopeInjector::class))
interface EntriesCollectionInjector: Injector<EntriesCollectionViewController, EntriesCollectionCoordinator>
