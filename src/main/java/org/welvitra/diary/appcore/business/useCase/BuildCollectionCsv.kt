package org.welvitra.diary.appcore.business.useCase

import entity.Note
import entity.support.note.PropertyInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.format
import generated.Strings
import org.welvitra.diary.core.component.platform.formatTimeStamp
import utils.buildCsv

/**
 * CSV of a collection: the item title, then one column per non-archived property of the
 * collection, in its order. Created and archived times come from the item itself; a property the
 * item has no value for gives an empty cell.
 */
internal fun buildCollectionCsv(
    collection: Note.Collection,
    items: List<UIEmbedding.CollectionItem>,
    strings: Strings,
): String {
    val columns = collection.properties.filter { !it.archived }
    val headerRow = listOf(strings.name) + columns.map { it.title }
    val dataRows = items.map { item ->
        listOf(item.title) + columns.map { info ->
            when (info) {
                is PropertyInfo.CreatedAt -> item.createdAt.formatTimeStamp()
                is PropertyInfo.ArchivedAt -> item.archivedAt?.formatTimeStamp() ?: ""
                else -> item.properties.firstOrNull { it.id == info.id }?.format(strings) ?: ""
            }
        }
    }
    return buildCsv(headerRow, dataRows)
}
