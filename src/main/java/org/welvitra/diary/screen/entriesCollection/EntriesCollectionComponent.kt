/*
 * Activity-scoped Dagger component for the entries collection screen, which builds on
 * UserComponent's bindings and adds EntriesCollectionModule.
 */
package org.welvitra.diary.screen.entriesCollection

import dagger.Component
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [EntriesCollectionModule::class])
interface EntriesCollectionComponent: org.welvitra.diary.base.architecture.Component<EntriesCollectionViewController, EntriesCollectionCoordinator>
