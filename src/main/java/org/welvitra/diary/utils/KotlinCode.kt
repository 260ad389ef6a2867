/*
 * Builds a one-entry map from a string key to the Progress class, then looks up each key and
 * discards the value's string form.
 */
package org.welvitra.diary.utils

import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.base.EntriesContainer

class KotlinCode {
    fun justFun() {
        val itemsToAdd = getItemsToAdd()
        for (key in itemsToAdd.keys) {
            // The map lookup is nullable, and toString on a null value yields the text null
            // without throwing.
            itemsToAdd[key].toString()
        }
    }

    fun getItemsToAdd(): HashMap<String, Class<out EntriesContainer>> {
        val items = HashMap<String, Class<out EntriesContainer>>()
        items["ud"] = Progress::class.java
        return items
    }


}
