/*
 * Declares the Dagger component for the purchase screen. It builds from PurchaseModule and
 * ActivityScopeModule and takes user-scoped objects from UserScopeInjector.
 */
package org.welvitra.diary.feature.purchase

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(
        modules = [PurchaseModule::class, ActivityScopeModule::class],
        dependencies = [UserScopeInjector::class]
)
/**
 * The Injector supertype ties this component to PurchaseViewController and PurchaseCoordinator.
 */
interface PurchaseInjector: Injector<PurchaseViewController, PurchaseCoordinator>
