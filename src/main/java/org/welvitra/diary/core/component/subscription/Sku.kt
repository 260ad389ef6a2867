package org.welvitra.diary.core.component.subscription

/**
 * The same store product type as component.subscription uses.
 */
typealias Sku = component.subscription.Sku
