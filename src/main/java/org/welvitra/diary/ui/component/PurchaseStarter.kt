/*
 * Function that opens the purchase screen through PurchaseViewController when invoked.
 */
package org.welvitra.diary.ui.component

import android.content.Context
import android.support.v4.app.FragmentActivity
import org.welvitra.diary.feature.purchase.PurchaseViewController

class PurchaseStarter(private val context: Context): Function0<Unit> {

    override fun invoke() {
        startPurchase()
    }

    fun startPurchase() {
        // If the context is a plain Context rather than a FragmentActivity, invoking this does
        // nothing.
        if (context is FragmentActivity) {
            PurchaseViewController.start(context)
        }
    }
}
