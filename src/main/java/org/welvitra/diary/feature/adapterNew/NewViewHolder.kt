/*
 * Common RecyclerView.ViewHolder base; subclasses fill their view from an AdapterItem in bindView.
 */
package org.welvitra.diary.feature.adapterNew

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindView(item: AdapterItem)
}
