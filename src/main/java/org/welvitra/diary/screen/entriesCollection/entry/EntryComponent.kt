/*
 * Activity-scoped Dagger component that takes bindings from UserComponent and EntryModule, typed
 * to EntryViewController and EntryCoordinator through the base Component interface.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import dagger.Component
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [EntryModule::class])
interface EntryComponent : org.welvitra.diary.base.architecture.Component<EntryViewController, EntryCoordinator> {
}
