package presentation.screen.entry

import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.data.NewItemInfo

sealed class EntryConfigs(open val editMode: Boolean) {
    data class Existing(val id: String, override val editMode: Boolean): EntryConfigs(editMode)
    /**
     * New entries always start in edit mode.
     */
    data class New(
        val newItemInfo: NewItemInfo,
        val ofWriteLater: String? = null
    ) : EntryConfigs(true)

    // A new entry gets a place added only when none of its organizers is already a place
    val shouldFindAndAddPlace get() = if (this is New) newItemInfo.organizers.firstOrNull { it.modelType == "places" } == null else false
}

fun EntryConfigs.asEditEntityConfigs(): EditEntityConfigs {

    // Exhaustive over the sealed class, so a new subclass must be mapped here; ofWriteLater is not
    // carried over.
    return when (this) {
        is EntryConfigs.New -> EditEntityConfigs.New.WithItemInfo(newItemInfo)
        is EntryConfigs.Existing -> EditEntityConfigs.Existing(id)
    }
}
