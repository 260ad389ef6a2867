/*
 * Builds DayBlockInfo entities from their data and rebuilds them after edits. update copies the
 * entity to data, applies the caller's change, and passes it back through fromData under the same
 * id.
 */
package component.factory

import entity.DayBlockInfo
import entity.EntityMetaData
import entity.entityData.DayBlockInfoData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.repository.IdGenerator

object DayBlockInfoFactory: EntityFactory<DayBlockInfo> {
    override fun fromData(data: EntityData<out DayBlockInfo>, id: String?, encryption: Boolean): DayBlockInfo {
        val res = data as DayBlockInfoData
        // A null id is replaced by a newly generated one.
        val data = DayBlockInfo(
            id ?: IdGenerator.newId(),
            EntityMetaData.updateOrNew(encryption, res.dateCreated),
            title = res.title,
            swatch = res.swatches ?: Color.random().toSwatch(),
            order = res.order,
            isDefault = res.isDefault,
            archived = res.archived,
            timerPreferences = res.timerPreferences,
            organizers = res.organizers,
            defaultTimeRanges = res.defaultTimeRanges
        )
        return data
    }

    override fun update(entity: DayBlockInfo, encryption: Boolean, update: (EntityData<out DayBlockInfo>) -> Unit): DayBlockInfo {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }
}
