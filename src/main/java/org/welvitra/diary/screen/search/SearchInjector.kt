/*
 * Activity-scoped Dagger component for the search screen. It takes dependencies from
 * UserScopeInjector and bindings from SearchModule and ActivityScopeModule, exposing them through
 * Injector typed on SearchViewController and SearchCoordinator.
 */
package org.welvitra.diary.screen.search

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [UserScopeInjector::class], modules = [SearchModule::class, ActivityScopeModule::class])
@ActivityScope
interface SearchInjector: Injector<SearchViewController, SearchCoordinator>
