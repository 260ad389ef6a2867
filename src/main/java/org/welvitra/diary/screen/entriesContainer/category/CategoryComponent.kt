/*
 * Dagger component for the category screen, scoped per activity, drawing bindings from
 * UserComponent and combining CategoryModule with the activity-scope and entries-list modules.
 */
package org.welvitra.diary.screen.entriesContainer.category

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.EntriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@Component(dependencies = [UserComponent::class], modules = [(CategoryModule::class), (ActivityScopeModule::class), (EntriesListModule::class)])
@ActivityScope
interface CategoryComponent: org.welvitra.diary.base.architecture.Component<CategoryViewController, CategoryCoordinator> {
}
