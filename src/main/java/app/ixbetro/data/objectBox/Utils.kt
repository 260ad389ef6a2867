/*
 * Helpers that find ObjectBox rows for entity models and convert stored column values to domain
 * values and back. findItemById underlies findLongId and deletes rows that share one string id, so
 * a lookup can remove objects. The other helpers handle joined strings, the mood int and Intent
 * URIs.
 */
package app.ixbetro.data.objectBox

import android.content.Intent
import android.net.Uri

import app.ixbetro.data.classOB
import app.ixbetro.data.idQueryProperty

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

import java.util.ArrayList
import java.util.LinkedHashSet

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.joinElements

import utils.OBUtils

fun <T : Entity> BoxStore.findItemById(model: EntityModel<out T>, id: String): EntityOB<out T>? {
    try {
        // The match on the string id is case-sensitive, so ids that differ only in case are
        // separate rows.
        val itemsList = boxFor(model.classOB).query().equal(model.idQueryProperty as Property<EntityOB<T>>, id, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
        return if (itemsList.isEmpty()) {
            null
        } else if (itemsList.size == 1) {
            itemsList.first()
        } else {
            // Duplicates: keep the most recently changed item and remove the others
            val result: EntityOB<out T>? = itemsList.run {
                val iterator = this@run.iterator()
                if (!iterator.hasNext()) null
                else {
                    var maxElem = iterator.next()
                    if (!iterator.hasNext()) maxElem
                    else {
                        // A null change date counts as 0, and the strict comparison keeps the
                        // first of equally dated items; for example, dates 5, null, 9 pick the
                        // third item.
                        var maxValue = maxElem.dateLastChangedNoTz ?: 0
                        do {
                            val e = iterator.next()
                            val v = e.dateLastChangedNoTz ?: 0
                            if (maxValue < v) {
                                maxElem = e
                                maxValue = v
                            }
                        } while (iterator.hasNext())
                        maxElem
                    }
                }
            }
            // Reference comparison spares exactly the chosen object, even if another compares
            // equal by value.
            val duplicates = itemsList.filter { it !== result }
            loge { "BoxStore findItemById: delete duplicated items: $duplicates" }
            duplicates.forEach {
                boxFor(model.classOB).remove(it.longId)
            }
            result
        }
    } catch (e: Exception) {
        loge { " findItemById error for: ${model.modelType} $id \n$e"
        }
        // The error is logged and rethrown, so callers such as findLongId see the original
        // exception.
        throw e
    }
}

fun BoxStore.findLongId(item: EntityStoringData<*>): Long {
    // 0 is returned both for a closed store and for no match; ObjectBox treats id 0 as a new
    // object on put.
    if (isClosed()) return 0
    val existingItemOB = findItemById(item.model, item.id)
    return existingItemOB?.longId ?: 0
}

fun BoxStore.getUserInfo(uid: String): UserInfoOB? {
    // Unlike findItemById, this uid match ignores case, and only the first match is returned.
    return boxFor(UserInfoOB::class.java).query().equal(UserInfoOB_.uid, uid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
}

fun <T> BoxStore.getSingleItemOf(clazz: Class<T>): T? {
    // No condition is applied, so this returns whichever object comes first, which suits boxes
    // that hold a single object.
    return this.boxFor(clazz).query().build().findFirst()
}

fun String?.singleItemFromOB(): String? = OBUtils.singleItemFromOB(this)

fun String?.multipleItemsFromOB(): List<String> {
    return OBUtils.multipleItemsFromOB(this)
}

fun <T : Entity> String?.multipleItemsFromOB(model: EntityModel<out T>): List<Item<T>> {
    val itemsSerializable = splitToMutableElements()
    return itemsSerializable.map { it.toItem(model) }
}

/**
 * A null mood yields null even when feels is present, and a mood int with no Mood value makes the
 * !! throw.
 */
fun getMoodAndFeels(mood: Int?, feels: String?): MoodAndFeels? {
    return if (mood != null) MoodAndFeels(
            Mood.fromIntValue(mood)!!,
            feels.splitToMutableElements()
    ) else null
}

/**
 * feelsOB and moodOB reverse getMoodAndFeels: feels are joined into one string column and the mood
 * is stored as its int value.
 */
fun MoodAndFeels?.feelsOB(): String {
    return this?.feels.orEmpty().joinElements()
}

fun MoodAndFeels?.moodOB(): Int? {
    return this?.mood?.intValue
}

//extension
fun Intent.getDataUris(): List<Uri> {
    // A LinkedHashSet drops repeated URIs but keeps their order, with data first; for example,
    // data A and clip items A, B give [A, B].
    val uris: LinkedHashSet<Uri> = LinkedHashSet()
    data?.let { uris.add(it) }
    if (clipData == null && uris.isEmpty())
        return emptyList()
    else clipData?.also {
        for (i in 0 until it.itemCount) {
            it.getItemAt(i).uri?.let { uris.add(it) }
        }
    }
    return ArrayList(uris)
}
