/*
 * Common base type for every event the purchase feature emits.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.Event

open class PurchaseEvent: Event()
