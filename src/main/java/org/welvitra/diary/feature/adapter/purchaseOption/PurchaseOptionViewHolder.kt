package org.welvitra.diary.feature.adapter.purchaseOption

import android.support.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import kotterknife.bindView

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.feature.purchase.Price
import org.welvitra.diary.feature.purchase.PurchaseOption
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class PurchaseOptionViewHolder(itemView: View) : BaseViewHolder<PurchaseOption>(itemView, false, false){

    val title by bindView<TextView>(R.id.title)
    val price by bindView<TextView>(R.id.price)
    val freeTrial by bindView<TextView>(R.id.trial)
    val progressBar by bindView<ProgressBar>(R.id.progressBar)
    val purchaseButton by bindView<Button>(R.id.makePurchase)
    val oneTimeTodoLimit by bindView<TextView>(R.id.oneTimeTodosText)
    val repeatableTodosLimit by bindView<TextView>(R.id.repeatableTodosText)
    val tempateLimit by bindView<TextView>(R.id.templateText)
    val markdowns by bindView<View>(R.id.markdowns)
    val adFree by bindView<View>(R.id.adFree)
    val backgroundColor by bindView<View>(R.id.backgroundColor)

    init {
        // adapterPosition is read when the click happens, not at init, so the action carries the
        // row's current position after rebinding or reordering.
        purchaseButton.onClick { fireAction(ItemAction.Click(adapterPosition)) }
    }

    override fun bindItemData(item: AdapterItem<PurchaseOption>) {
        // Throws if the adapter item carries no data, so this holder must only receive populated
        // items.
        val option = item.itemData!!
        title.text = option.title
        if (option.price == Price.Free) {
            purchaseButton.invisible()
            adFree.invisible()
            backgroundColor.invisible()
            markdowns.invisible()
            // The limits 10, 3 and 3 are passed as format arguments into the localized strings
            // rather than built into the text.
            oneTimeTodoLimit.text = context.getString(R.string.one_time_todos_limit, 10)
            repeatableTodosLimit.text = context.getString(R.string.repeatable_todos_limit, 3)
            tempateLimit.text = context.getString(R.string.template_limit_free, 3)
        } else {
            purchaseButton.visible()
            adFree.visible()
            backgroundColor.visible()
            markdowns.visible()
            oneTimeTodoLimit.text = context.getString(R.string.unlimited_one_time_todos)
            repeatableTodosLimit.text = context.getString(R.string.unlimited_repeatable_todos)
            tempateLimit.text = context.getString(R.string.template_limit_premium)
        }

        // This is independent of the Free check above. An option can be non-free yet have no
        // Amount, which falls to the progress-bar branch.
        if (option.price is Price.Amount) {
            // Animates the swap from progress bar to price text inside the card. The cast requires
            // the item's root view to be a ViewGroup.
            TransitionManager.beginDelayedTransition(itemView as ViewGroup)
            price.text = (option.price as Price.Amount).price
            price.visible()
            progressBar.gone()
        } else {
            price.gone()
            // Neither Amount nor Free: the progress bar fills the price slot until an amount is
            // bound.
            if (option.price != Price.Free) {
                progressBar.visible()
            } else {
                progressBar.gone()
            }
        }

        val sku = option.itemToBuy?.sku
        // The trial label shows only for a subscription SKU whose trial period is longer than zero
        // milliseconds. A missing SKU, a non-subscription SKU or a zero-length trial all hide it.
        freeTrial.visible(sku is component.subscription.Sku.Subscription && sku.trialPeriod.totalMilliseconds > 0)
    }
}
