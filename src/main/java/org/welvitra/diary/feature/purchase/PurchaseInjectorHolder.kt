/*
 * Holds a PurchaseInjector together with the PurchaseCoordinator it belongs to.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator

class PurchaseInjectorHolder: InjectorHolder<PurchaseCoordinator, PurchaseInjector>()
