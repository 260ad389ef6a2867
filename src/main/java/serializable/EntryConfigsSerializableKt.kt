/*
 * Tags New as type 0 and Existing as type 1, the codes toEntryConfigs reads back.
 */
package serializable

import presentation.screen.entry.EntryConfigs

fun EntryConfigs.toSerializable(): EntryConfigsSerializable {
    return when(this) {
        is EntryConfigs.New -> {
            EntryConfigsSerializable(0, editMode, newItemInfo.toSerializable(), ofWriteLater)
        }
        is EntryConfigs.Existing -> {
            // Existing leaves newItemInfo and ofWriteLater null.
            EntryConfigsSerializable(1, editMode, id =  id)
        }
    }
}
