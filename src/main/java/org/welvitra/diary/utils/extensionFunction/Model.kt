package org.welvitra.diary.utils.extensionFunction

import android.view.View
import io.realm.RealmObject
import org.welvitra.diary.screen.base.BaseModel

import kotlin.collections.listOfNotNull

import org.welvitra.diary.core.extensionFunction.joinElements
import org.torsavan.diary.R
import org.joda.time.Period

infix fun <T : View> View.find(id: Int): T = findViewById<View>(id) as T

@JvmName("findIn")
fun <T : View> find(view: View, id: Int): T = view.findViewById<View>(id) as T

/**
 * False once the model was deleted from its Realm.
 */
fun BaseModel.isRealmValid(): Boolean = RealmObject.isValid(this)

@JvmName("isRealmValidOf")
fun isRealmValid(model: BaseModel): Boolean = model.isRealmValid()

/**
 * True when the model is held by a Realm, not a plain (Firebase) copy.
 */
fun BaseModel.isRealm(): Boolean = RealmObject.isManaged(this)

/**
 * Days and hours are dropped when zero, but minutes always appear. For example, 0 days, 2 hours
 * and 5 minutes joins only the hours and minutes strings with ", ".
 */
fun Period.format(): String {
    return listOfNotNull(
        days.takeIf { the -> the > 0 }?.let { getString(R.string.x_days, it) },
        hours.takeIf { the -> the > 0 }?.let { getString(R.string.x_hours, it) },
        getString(R.string.x_minutes, minutes)
    ).joinElements(", ")
}

fun String.removeMarkdownSigns(): CharSequence =
    replace("*", "").replace("~~", "")
