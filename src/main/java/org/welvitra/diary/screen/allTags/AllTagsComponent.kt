/*
 * Dagger component for the all-tags screen, scoped to one activity. It combines AllTagsModule and
 * ActivityScopeModule with bindings inherited from UserComponent. It exposes the generic
 * view-controller and coordinator contract.
 */
package org.welvitra.diary.screen.allTags

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(
        modules = [
            AllTagsModule::class,
            ActivityScopeModule::class
        ],
        dependencies = [
            UserComponent::class
        ]
)
interface AllTagsComponent : org.welvitra.diary.base.architecture.Component<AllTagsViewController, AllTagsCoordinator> {
}
