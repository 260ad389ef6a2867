/*
 * Activity-scoped Dagger component that builds on the user-scope injector and
 * DetailItemsListScreenModule, exposed as an Injector for the list screen's view controller and
 * coordinator.
 */
package org.welvitra.diary.screen.detailItemsList

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [DetailItemsListScreenModule::class])
interface DetailItemsListScreenInjector : Injector<DetailItemsListScreenViewController, DetailItemsListScreenCoordinator>
