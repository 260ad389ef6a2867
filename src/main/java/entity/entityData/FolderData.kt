/*
 * Holds the editable fields of a folder. Its type is fixed once built, while title, organizers and
 * parent path can be changed in place. The companion factory creates data for a folder that does
 * not exist yet.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Folder
import entity.Organizer
import entity.support.EntityData
import entity.support.HasTitleEntityData
import entity.support.Item

import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.FolderPath
import value.FolderType

data class FolderData(
    override var dateCreated: DateTime = dateTimeNow(),
    val type: FolderType,
    override var title: String = "",
    var organizers: List<Item<Organizer>>,
    var parent: FolderPath?
) : EntityData<Folder>, HasTitleEntityData<Folder> {
    /**
     * The copy is shallow, so both copies share the same organizers list.
     */
    override fun copy_(): EntityData<Folder> = copy()

    companion object {
        // dateCreated is left to its default, so it is stamped with dateTimeNow() when this is
        // called, not when the folder is saved.
        fun newFolder(type: FolderType, parent: FolderPath?, title: String, organizers: List<Item<Organizer>>): FolderData {
            return FolderData(
                    type = type,
                    title = title,
                    organizers = organizers,
                    parent = parent
            )
        }
    }
}
