/*
 * Helpers that link ObjectBox records to entity models and convert stored fields back and forth.
 * The id lookup queries the box for the model's record class, prunes duplicate rows as it goes,
 * and feeds the numeric key lookup used when records are written back. The other helpers fetch
 * first-match records and turn stored strings and ints into items, moods and feels.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.data.classOB
import app.ixbetro.data.idQueryProperty
import app.ixbetro.data.objectBox.UserInfoOB
import app.ixbetro.data.objectBox.UserInfoOB_

import entity.Entity
import entity.EntityOB
import entity.EntityStoringData
import entity.MoodAndFeels
import entity.support.Item
import entity.support.toItem
import entity.support.mood.Mood

import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.query.QueryBuilder

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToMutableElements

import utils.OBUtils

fun <T: Entity> BoxStore.findItemById(model: EntityModel<out T>, id: String): EntityOB<out T>? {
    try {
        // The match on the string id is case-sensitive, unlike the case-insensitive uid lookup
        // below.
        val list = this.boxFor(model.classOB).query().equal(model.idQueryProperty as Property<EntityOB<T>>, id, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        return when(list.size) {
            0 -> null
            1 -> list.first()
            else -> {
                // Several entries share this id: keep the most recently changed one, delete the others
                val result = list.maxByOrNull { it.dateLastChangedNoTz ?: 0L }
                // Identity comparison keeps exactly the chosen object, even when another row is
                // equal by value.
                val duplicates = list.filter { it !== result }
                loge { "BoxStore findItemById: delete duplicated items: $duplicates" }
                val classOB = model.classOB
                duplicates.forEach {
                    this.boxFor(classOB).remove(it.longId)
                }
                result
            }
        }
    } catch (e: Exception) {
        loge { " findItemById error for: ${model.modelType} $id \n" + e}
        // The error is logged with model type and id, then rethrown, so callers still see the
        // failure.
        throw e
    }

}

fun BoxStore.findLongId(item: EntityStoringData<*>): Long  {
    // 0 is returned when no record exists; ObjectBox treats id 0 as a new object on put.
    return this.findItemById(item.model, item.id)?.longId ?: 0L
}

/**
 * Only the first matching record is returned if several share the uid.
 */
fun BoxStore.getUserInfo(uid: String): UserInfoOB? = this.boxFor(UserInfoOB::class.java).query().equal(UserInfoOB_.uid, uid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()

fun <T> BoxStore.getSingleItemOf(clazz: Class<T>): T? = this.boxFor(clazz).query().build().findFirst()

fun String?.singleItemFromOB(): String? = OBUtils.singleItemFromOB(this)

fun String?.multipleItemsFromOB(): List<String> = this.let { OBUtils.multipleItemsFromOB(this) }

fun <T: Entity> String?.multipleItemsFromOB(model: EntityModel<out T>): List<Item<T>> = this.splitToMutableElements().map { it.toItem(model) }

fun getMoodAndFeels(mood: Int?, feels: String?): MoodAndFeels? {
    return mood?.let {
        // A null mood yields null whatever feels holds; a mood int with no Mood match throws at
        // the non-null assertion.
        MoodAndFeels(Mood.fromIntValue(mood)!!, feels.splitToMutableElements())
    }
}

/**
 * Null input or null feels stores the joined form of an empty list, so the result is never null.
 */
fun MoodAndFeels?.feelsOB(): String = this?.feels?.joinElements() ?: listOf<String>().joinElements()

fun MoodAndFeels?.moodOB(): Int? = this?.mood?.intValue
