package entity.support

import org.welvitra.diary.appcore.entity.support.EntryType

/**
 * The forms the stored entries (data/firebaseEntity/EntryFB.kt) read EntryType with: a new entry is Normal,
 * and a stored code EntryType.fromIntValue does not know falls back to it.
 */
fun EntryType.Companion.defaultValue(): EntryType = EntryType.Normal

fun EntryType.Companion.fromIntValueOrDefault(intValue: Int): EntryType =
    try {
        EntryType.fromIntValue(intValue)
    } catch (e: IllegalArgumentException) {
        defaultValue()
    }
