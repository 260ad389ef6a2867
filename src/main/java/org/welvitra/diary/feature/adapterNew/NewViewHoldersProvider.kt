/*
 * Contract for creating a NewViewHolder that matches an AdapterItem inside a parent ViewGroup.
 */
package org.welvitra.diary.feature.adapterNew

import android.view.ViewGroup

interface NewViewHoldersProvider {
    fun getViewHolder(item: AdapterItem, parent: ViewGroup): NewViewHolder
}
