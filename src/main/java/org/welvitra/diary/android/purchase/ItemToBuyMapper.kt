package org.welvitra.diary.android.purchase

import com.android.billingclient.api.SkuDetails
import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.subscription.ItemToBuy
import org.welvitra.diary.appcore.component.subscription.Sku
import org.welvitra.diary.appcore.component.subscription.SkuType
import org.welvitra.diary.appcore.component.subscription.type

/**
 * Flattens the per-type lists into one list in the order they arrive.
 */
internal object ItemToBuyMapper : Function<List<List<SkuDetails>>, List<ItemToBuy>> {
    override fun apply(skuDetails: List<List<SkuDetails>>): List<ItemToBuy> {
        return toItemsToBuy(skuDetails)
    }

    fun toItemsToBuy(skuDetails: List<List<SkuDetails>>): List<ItemToBuy> {
        val result = ArrayList<ItemToBuy>()

        for (skuDetail in skuDetails) {
            // flat to be only one list
            result.addAll(skuDetail.mapNotNull { it ->
                Sku.parse(it.sku)?.let { sku -> ItemToBuy(sku, it.price) }
            }.filter {
                // SKUs that parse to no product or map to Unknown are dropped, so the result may
                // be shorter than the input or empty.
                it.sku.type != SkuType.Unknown
            })
        }

        return result
    }

}
