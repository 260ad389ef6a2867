/*
 * Builds DayThemeInfo entities from DayThemeInfoData and edits them through a round trip of
 * toData, the caller's block and fromData, keeping the id. Along the way it caps the emoji text at
 * 12 characters.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.DayThemeInfo
import entity.EntityMetaData
import entity.entityData.DayThemeInfoData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object DayThemeInfoFactory : EntityFactory<DayThemeInfo> {
    /**
     * The emoji is cut to its first 12 UTF-16 chars. A 15-char value keeps indices 0 to 11, and a
     * value of 12 or fewer passes unchanged. Because update goes through here, edits are capped
     * too.
     */
    override fun fromData(data: EntityData<out DayThemeInfo>, id: String?, encryption: Boolean): DayThemeInfo {
        data as DayThemeInfoData
        return DayThemeInfo(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                order = data.order,
                blocks = data.blocks,
                isWorkDay = data.isWorkDay,
                isDefault = data.isDefault,
                priority = data.priority,
                swatch = data.swatches,
                emoji = if (data.emoji.length <= 12) data.emoji else data.emoji.substring(0, 12),
                archived = data.archived
        )
    }

    override fun update(info: DayThemeInfo, encryption: Boolean, update: EntityData<out DayThemeInfo>.() -> Unit): DayThemeInfo {
        val data = info.toData()
        update(data)

        return fromData(data, info.id, encryption)
    }
}
