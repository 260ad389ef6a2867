/*
 * Models the rows of the subscription picker, each with a localized title, an optional store item
 * and a Price. getAll gives placeholder rows for the first render. fromItemsToBuyAndFree turns
 * store options into priced rows, led by Free.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.component.subscription.ItemToBuy
import org.welvitra.diary.appcore.component.subscription.SkuType
import org.welvitra.diary.appcore.component.subscription.SubscriptionPurchaseOption
import org.welvitra.diary.appcore.component.subscription.type
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * The private constructor limits the subtypes to the ones nested here. A null itemToBuy marks a
 * row with nothing to buy yet.
 */
abstract class PurchaseOption private constructor(
        val title: String,
        val itemToBuy: ItemToBuy?,
        val price: Price
){

    object Free: PurchaseOption(
            title = appContext.getString(R.string.subscription_option_free),
            price = Price.Free,
            itemToBuy = null
    )

    class Monthly(itemToBuy: ItemToBuy?, price: Price): PurchaseOption(
            title = Android.getString(R.string.subscription_monthly),
            price = price,
            itemToBuy = itemToBuy
    )

    class Yearly(itemToBuy: ItemToBuy? = null, price: Price): PurchaseOption (
            title = Android.getString(R.string.subscription_yearly),
            itemToBuy = itemToBuy,
            price = price
    )

    class Lifetime(itemToBuy: ItemToBuy? = null, price: Price): PurchaseOption (
            title = Android.getString(R.string.lifetime),
            itemToBuy = itemToBuy,
            price = price
    )

    companion object {
        /**
         * Each call builds new Monthly, Yearly and Lifetime rows with no item and a Loading price,
         * which gives four rows in all.
         */
        fun getAll(): List<PurchaseOption> = listOf(Free, Monthly(null, Price.Loading), Yearly(null, Price.Loading), Lifetime(null, Price.Loading))

        /**
         * The result keeps the input order after Free. For example, a yearly option and a lifetime
         * option give Free, Yearly, Lifetime, and an empty input gives only Free.
         */
        fun fromItemsToBuyAndFree(itemsToBuy: List<SubscriptionPurchaseOption>): List<PurchaseOption> {
            val list = mutableListOf<PurchaseOption>(Free)
            for (option in itemsToBuy) {
                val itemOptionToAdd: PurchaseOption = when (option.itemToBuy.sku.type) {
                    SkuType.Monthly -> PurchaseOption.Monthly(option.itemToBuy, Price.Amount(option.price))
                    SkuType.Yearly -> PurchaseOption.Yearly(option.itemToBuy, Price.Amount(option.price))
                    SkuType.Lifetime -> PurchaseOption.Lifetime(option.itemToBuy, Price.Amount(option.price))
                    // One unknown SKU type throws and stops the whole conversion, so no partial
                    // list is returned.
                    SkuType.Unknown -> throw IllegalArgumentException("sku is unknown ${option.sku.stringValue}")
                }
                list.add(itemOptionToAdd)
            }
            return list
        }
    }
}
