/*
 * Declares a serializable PurchaseEvent subtype that carries one SKU string.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeEvent(val sku: String): PurchaseEvent()
