package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.android.newAdapter.AdapterItem

/** One normal adapter item per element, none selected. */
fun <R : Any> List<R>.toAdapterItems(): List<AdapterItem.Item<R>> = map { AdapterItem.Item.Normal(it) }

/** One normal adapter item per element, selected when it is in selected. */
fun <R : Any> List<R>.toAdapterItems(selected: Collection<R>): List<AdapterItem.Item<R>> =
        map { AdapterItem.Item.Normal(it, selected = selected.contains(it)) }
