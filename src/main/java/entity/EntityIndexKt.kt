/*
 * Converts UI entities into EntityIndex records and turns an index back into a reference to the
 * entity it describes. toEntityIndex builds index data and hands it to EntityIndexFactory, while
 * both toUnderlying functions rebuild an Item from entityModel and entityId.
 */
@file:JvmName("EntityIndexKt")

package entity

import component.factory.EntityIndexFactory

import entity.entityData.EntityIndexData
import entity.support.Item
import entity.support.UIItem
import entity.support.WeekDay
import entity.support.ui.UIEntity

import generated.Strings

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.toSwatch

import utils.normalized

fun UIEntity<out Entity>.toEntityIndex(weekStart: WeekDay, strings: Strings): EntityIndex? {
    // Returns null whenever EntityIndexData.forEntity yields no data, so callers must handle
    // entities that produce no index.
    val data = EntityIndexData.forEntity(this, weekStart, strings) ?: return null
    return EntityIndexFactory.fromData(data, null, false)
}

/**
 * The cast is unchecked, so a T that does not match entityModel shows up only where the item is
 * later used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Entity> EntityIndex.toUnderlyingEntityItem(): Item<T> =
        Item(entityModel as EntityModel<T>, entityId)

@Suppress("UNCHECKED_CAST")
fun <T : Entity> EntityIndex.toUnderlyingEntityUIItem(): UIItem.Valid<T> {
    val item = Item(entityModel as EntityModel<T>, entityId)
    // the index title is "<title> - <normalized title> <type>", keep only the title part: cut
    // at the separator that the normalized title follows, so a title holding " - " stays whole
    val title = title?.let { t ->
        Regex(Regex.escape(EntityIndex.TITLE_TYPE_SEPARATOR)).findAll(t).map { it.range.first }
                .lastOrNull { t.startsWith(t.substring(0, it).normalized(), it + EntityIndex.TITLE_TYPE_SEPARATOR.length) }
                ?.let { t.substring(0, it) } ?: t.substringBeforeLast(EntityIndex.TITLE_TYPE_SEPARATOR)
    } ?: "Untitled"
    // If no separator passes the normalized-prefix check, the text before the last separator is
    // kept; a title without any separator stays whole, and only a null title becomes "Untitled".
    return UIItem.Valid(item,
            title,
            null,
            color?.toSwatch(),
            subType)
}
