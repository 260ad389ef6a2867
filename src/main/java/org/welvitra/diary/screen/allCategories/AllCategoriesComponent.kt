/*
 * Declares the activity-scoped Dagger component for the all-categories screen, built from its own
 * module, the activity scope module and the categories list module, with any other bindings taken
 * from UserComponent. Each @ActivityScope provider yields one instance per component.
 */
package org.welvitra.diary.screen.allCategories

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.activity.CategoriesListModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@Component(modules = [AllCategoriesModule::class, ActivityScopeModule::class, CategoriesListModule::class], dependencies = [UserComponent::class])
@ActivityScope
interface  AllCategoriesComponent: org.welvitra.diary.base.architecture.Component<AllCategoriesViewController, AllCategoriesCoordinator> {

}
