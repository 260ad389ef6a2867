/*
 * Builds Folder entities from folder data, choosing the subtype by the data's type, with File and
 * Note getting the same fields. update turns the entity into data, applies the change and rebuilds
 * it under the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.Folder
import entity.entityData.FolderData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator
import value.FolderType

object FolderFactory: EntityFactory<Folder> {
    override fun fromData(data: EntityData<out Folder>, id: String?, encryption: Boolean): Folder {
        val res = data as FolderData
        // Changing the type in update switches the rebuilt folder between File and Note while
        // keeping its id.
        return when(res.type) {
            // A null id is replaced by a newly generated one.
            FolderType.File -> Folder.File(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, res.dateCreated),
                title = res.title,
                organizers = res.organizers,
                parent = res.parent
            )
            FolderType.Note -> Folder.Note(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, res.dateCreated),
                title = res.title,
                organizers = res.organizers,
                parent = res.parent
            )
        }
    }

    override fun update(entity: Folder, encryption: Boolean, update: (EntityData<out Folder>) -> Unit): Folder {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

}
