/*
 * Header view holder whose binding only logs a message through MyLogger and leaves the view as it
 * is.
 */
package org.welvitra.diary.feature.adapterNew

import android.view.View
import org.welvitra.diary.android.MyLogger

class NewHeaderViewHolder(itemView: View) : NewViewHolder(itemView) {

    override fun bindView(item: AdapterItem) {
        MyLogger.e { "NewHeaderViewHolder bindView: " }
    }

}
