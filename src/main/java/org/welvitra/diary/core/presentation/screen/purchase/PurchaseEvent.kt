/*
 * Sealed base type for the purchase screen's events, used as the coordinator's event type.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import org.welvitra.diary.core.component.architecture.Event

sealed class PurchaseEvent: Event()
