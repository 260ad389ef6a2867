/*
 * Declares the activity-scoped Dagger component for the tag screen. It takes user-level bindings
 * from UserComponent and screen bindings from three modules.
 */
package org.welvitra.diary.screen.entriesContainer.tag

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
        dependencies = [UserComponent::class],
        modules = [TagContentsModule::class, ActivityScopeModule::class, EntriesListModule::class]
)
interface TagContentsComponent: org.welvitra.diary.base.architecture.Component<TagViewController, TagCoordinator>
