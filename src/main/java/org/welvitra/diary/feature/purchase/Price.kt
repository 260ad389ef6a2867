/*
 * Defines the price shown for an option: free, still loading, or a formatted amount.
 */
package org.welvitra.diary.feature.purchase

sealed class Price {

    object Free : Price()

    object Loading : Price()

    data class Amount (val price: String): Price()
}
