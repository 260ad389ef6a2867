/*
 * Rebuilds a folder's organizer list: labels first, then each place string turned into a
 * PlaceModel item.
 */
@file:JvmName("FolderStoringDataKt")

package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel

fun FolderStoringData.getOrganizers(): List<Item<Organizer>> {
    return labels + places.map { it.toItem(PlaceModel) }
}
