/*
 * Derives metadata and display times from a stored record, preferring the NoTz millis and
 * otherwise converting the plain millis.
 */
package entity

import com.soywiz.klock.milliseconds
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan
import data.storingEntity.StoringEntityMetaData
import kotlin.math.roundToInt
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDisplayTime
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

val EntityOB<*>.metaData
    get() = StoringEntityMetaData(
            dateCreated = this.dateCreatedNoTz?.toDateTimeFromNoTzMillis() ?: dateCreated.toNoTzMillis().toDateTimeFromNoTzMillis(),
            offset = dateCreatedNoTz?.let { it - dateCreated }?.let { it.milliseconds }?.minutes?.roundToInt() ?: DateTimeTz.nowLocal().offset.totalMinutesInt,
            dateLastChanged = dateLastChangedNoTz?.toDateTimeFromNoTzMillis() ?: dateLastChanged.toNoTzMillis().toDateTimeFromNoTzMillis(),
            encryption = encryption,
            schema = this.schema_ ?: 0
    )

val EntityOB<*>.dateCreatedDateTimeTz: DateTimeTz
    get() = (dateCreatedNoTz ?: dateCreated.toNoTzMillis()).toDisplayTime(dateCreated)

val EntityOB<*>.dateLastChangedDateTimeTz: DateTimeTz
    get() = (dateLastChangedNoTz ?: dateLastChanged.toNoTzMillis()).toDisplayTime(dateLastChanged)
