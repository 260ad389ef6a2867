package utils

import entity.Entity
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.extensionFunction.firstElementOrNull
import org.welvitra.diary.core.extensionFunction.splitToMutableElements

fun String?.singleItemFromOB() = firstElementOrNull()
fun String?.multipleItemsFromOB() = splitToMutableElements()
/**
 * Each split element becomes an Item of the given model, in the order the elements are split.
 */
fun <T: Entity> String?.multipleItemsFromOB(model: EntityModel<T>): List<Item<T>> {
    return splitToMutableElements().map { it.toItem(model) }
}
