/*
 * Helpers that turn mood, feels and item references into the Int and String columns ObjectBox
 * stores, and read them back. Activity.toOB does the reverse of ActivityOB.toEntity.
 */
@file:JvmName("ActivityOBKt")

package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.OBUtils

fun MoodAndFeels?.feelsOB(): String {
    // A null receiver or null feels joins an empty list, so the column is never null.
    return (this?.feels ?: emptyList()).joinElements()
}

fun getMoodAndFeels(mood: Int?, feels: String?): MoodAndFeels? {
    // A null mood gives null whatever feels holds. An int that fromIntValue cannot match makes the
    // !! throw.
    return if (mood == null) null else MoodAndFeels(Mood.fromIntValue(mood)!!, feels.splitToMutableElements())
}

fun MoodAndFeels?.moodOB(): Int? {
    // Null if either the receiver or its mood is null.
    return this?.mood?.intValue
}

fun String?.multipleItemsFromOB(): List<String> {
    return OBUtils.multipleItemsFromOB(this)
}

fun <T: Entity> String?.multipleItemsFromOB(model: EntityModel<out T>): List<Item<T>> {
    // Each split element is resolved to an Item of the given model.
    return this.splitToMutableElements().map { it.toItem(model) }
}

fun String?.singleItemFromOB(): String? {
    return OBUtils.singleItemFromOB(this)
}

fun Activity.toOB(boxStore: BoxStore, needCheckSync: Boolean): ActivityOB {
    // The first eight arguments are positional and fill longId through schema_ in declaration
    // order. Both NoTz values are passed in, so the constructor defaults are not used. containers
    // keeps its default, and only the cover's id is stored.
    return ActivityOB(
            boxStore.findLongId(this), id, metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis, metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis, needCheckSync, metaData.schema,
            title, metaData.encryption, favorite = favorite,
            swatches = swatch?.asString(),
            photos = cover?.id,
            order = order, archived = archived)
}
