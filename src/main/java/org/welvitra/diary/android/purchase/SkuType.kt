/*
 * Product kinds for purchases; repeatable is true only for Monthly and Yearly.
 */
package org.welvitra.diary.android.purchase

sealed class SkuType(val repeatable: Boolean) {
    object Monthly: SkuType(true)
    object Yearly: SkuType(true)
    object Lifetime: SkuType(false)
    object Unknown: SkuType(false)
}
