/*
 * Open base class that every purchase-screen event extends.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.base.architecture.Event

open class PurchaseEvent: Event() {
}
