/*
 * Holds the purchase component, typed by the coordinator it provides.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.base.architecture.ComponentHolder

class PurchaseComponentHolder: ComponentHolder<PurchaseCoordinator, PurchaseComponent>()
