package org.welvitra.diary.utils.extensionFunction

import android.content.Intent
import android.os.Bundle
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.business.NewItemInfoParcelable

private const val NEW_ITEM_INFO = "newItemInfo"

/** Puts the new item's info into a screen's arguments; null puts none. */
fun Bundle.setNewItemInfo(info: NewItemInfoParcelable?) = putParcelable(NEW_ITEM_INFO, info)

/** The new item's info a screen was started with, if any. */
fun Intent.getNewItemInfo(): NewItemInfo? = getParcelableExtra<NewItemInfoParcelable>(NEW_ITEM_INFO)?.toNewEntryInfo()

val Intent.newItemInfo: NewItemInfo?
    @JvmName("newItemInfoOf") get() = getNewItemInfo()

/** The new item's info in a screen's arguments, as it travels (parcelable). */
var Bundle.newItemInfo: NewItemInfoParcelable?
    get() = getParcelable(NEW_ITEM_INFO)
    @JvmName("putNewItemInfo") set(value) = setNewItemInfo(value)
