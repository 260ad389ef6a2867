/*
 * Extension helpers for stored entity records. They build storing metadata and display date-times
 * from UTC millis and optional local-time millis, and they resolve the entity model from the
 * modelType string. When the local value is null, the UTC value is converted with toNoTzMillis
 * instead.
 */
@file:JvmName("EntityFBKt")

package entity

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.milliseconds

import data.storingEntity.StoringEntityMetaData

import entity.support.Item

import kotlin.math.roundToInt

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDisplayTime
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

val EntityFB<*>.metaData: StoringEntityMetaData
    get() {
        val dateCreatedDateTimeTz = dateCreatedNoTz?.toDateTimeFromNoTzMillis() ?: this.dateCreated.toNoTzMillis().toDateTimeFromNoTzMillis()
        // The offset is local minus UTC, in minutes: local 7,200,000 ms ahead gives 120. Without a
        // local time, the current local offset is used.
        val dateCreatedTzInMinutes = this.dateCreatedNoTz?.let {
            (it - this.dateCreated).milliseconds.minutes.roundToInt()
        } ?: DateTimeTz.nowLocal().offset.totalMinutesInt
        return StoringEntityMetaData(
            dateCreatedDateTimeTz,
            dateCreatedTzInMinutes,
            (this.dateLastChangedNoTz?.let {
                it.toDateTimeFromNoTzMillis()
            } ?: this.dateLastChanged.toNoTzMillis().toDateTimeFromNoTzMillis()),
            this.encryption,
            this.schema
        )
    }

val EntityFB<*>.dateCreatedDateTimeTz: DateTimeTz
    get() {
        return this.dateCreatedNoTz?.toDisplayTime(this.dateCreated) ?: this.dateCreated.toNoTzMillis().toDisplayTime(this.dateCreated)
    }

val EntityFB<*>.dateLastChangedDateTimeTz: DateTimeTz
    get() {
        return this.dateLastChangedNoTz?.toDisplayTime(this.dateLastChanged) ?: this.dateLastChanged.toNoTzMillis().toDisplayTime(this.dateLastChanged)
    }

/**
 * The item pairs the model resolved from modelType with this record's id.
 */
fun <T: Entity> EntityFB<T>.toItem(): Item<T> {
    return Item(EntityModel.fromModelType(this.modelType), this.id)
}

fun <T: Entity> EntityFB<T>.model(): EntityModel<T> {
    return EntityModel.fromModelType(this.modelType)
}
