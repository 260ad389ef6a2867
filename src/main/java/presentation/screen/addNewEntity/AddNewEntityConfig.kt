/*
 * Sealed set of configurations for creating a new entity; the base's info is nullable, but the
 * Habit case requires it to be non-null.
 */
package presentation.screen.addNewEntity

import org.welvitra.diary.core.data.NewItemInfo

sealed class AddNewEntityConfig(open val newItemInfo: NewItemInfo?) {
    data class Habit(override val newItemInfo: NewItemInfo): AddNewEntityConfig(newItemInfo)
}
