/*
 * Declares the activity-scoped Dagger component for the progress cards screen, which takes
 * dependencies from UserScopeInjector and its bindings from ProgressCardsModule and
 * ActivityScopeModule.
 */
package org.welvitra.diary.screen.progressCards

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [ProgressCardsModule::class, ActivityScopeModule::class])
interface ProgressCardsInjector: Injector<ProgressCardsViewController, ProgressCardsCoordinator>
