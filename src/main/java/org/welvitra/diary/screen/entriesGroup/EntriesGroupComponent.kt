/*
 * Dagger graph for the entries group screen at activity scope. It combines the group,
 * activity-scope and entries-list modules with bindings from UserComponent, and its base interface
 * ties it to the view controller and coordinator types.
 */
package org.welvitra.diary.screen.entriesGroup

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(modules = [
    EntriesGroupModule::class,
    ActivityScopeModule::class,
    EntriesListModule::class
], dependencies = [
    UserComponent::class
])
interface EntriesGroupComponent: org.welvitra.diary.base.architecture.Component<EntriesGroupViewController, EntriesGroupCoordinator>
