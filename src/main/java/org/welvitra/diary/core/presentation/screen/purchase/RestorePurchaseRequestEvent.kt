/*
 * Serializable singleton PurchaseEvent with no payload; every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import kotlinx.serialization.Serializable

@Serializable
object RestorePurchaseRequestEvent: PurchaseEvent()
