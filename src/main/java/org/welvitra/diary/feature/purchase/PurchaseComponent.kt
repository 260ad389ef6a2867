/*
 * Dagger component for the purchase screen in activity scope. It builds the view controller and
 * coordinator from PurchaseModule and ActivityScopeModule, plus bindings exposed by UserComponent.
 */
package org.welvitra.diary.feature.purchase

import dagger.Component
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(modules = [PurchaseModule::class, ActivityScopeModule::class], dependencies = [UserComponent::class])
interface PurchaseComponent: org.welvitra.diary.base.architecture.Component<PurchaseViewController, PurchaseCoordinator>
