/*
 * Activity-scoped Dagger component for the person screen. It depends on UserComponent and is
 * assembled from PersonModule, ActivityScopeModule and EntriesListModule, and it is typed by
 * PersonViewController and PersonCoordinator.
 */
package org.welvitra.diary.screen.entriesContainer.person

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class], modules = [PersonModule::class, ActivityScopeModule::class, EntriesListModule::class])
interface PersonComponent: org.welvitra.diary.base.architecture.Component<PersonViewController, PersonCoordinator>
