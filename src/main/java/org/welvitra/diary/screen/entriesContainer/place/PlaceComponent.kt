/*
 * Declares the activity-scoped Dagger component for the place screen. It depends on UserComponent
 * and combines PlaceModule, ActivityScopeModule and EntriesListModule. It exposes the shared
 * Component contract, typed to PlaceViewController and PlaceCoordinator.
 */
package org.welvitra.diary.screen.entriesContainer.place

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [(UserComponent::class)], modules = [(PlaceModule::class), (ActivityScopeModule::class), (EntriesListModule::class)])
interface PlaceComponent : org.welvitra.diary.base.architecture.Component<PlaceViewController, PlaceCoordinator>
