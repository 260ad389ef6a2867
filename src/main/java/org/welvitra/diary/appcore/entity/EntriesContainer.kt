/*
 * Gives an entity a mutable list of entry ids, replaced through setItems.
 */
package org.welvitra.diary.appcore.entity

interface EntriesContainer : HasEntry {

    var entries: MutableList<String>
}
