/*
 * Converts external-calendar event links (Google, Apple and Outlook variants) to and from a flat
 * serializable record tagged by an integer type code. toSerializable matches the variant, stores
 * its code and fills only that provider's fields. toOnExternalCalendarData reads the code back and
 * rebuilds the matching variant. Both directions rely on the KClass intValue mapping at the
 * bottom, so those codes must stay stable for stored records to decode.
 */
package serializable

import com.soywiz.klock.DateTimeTz

import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.ExternalCalendarEventTime

import entity.support.dateScheduler.OnExternalCalendarData

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import kotlin.reflect.KClass

/**
 * All three providers share one flat record, and any field another provider does not use stays
 * null; the defaults let decoding succeed when those fields are absent.
 */
@Serializable
data class OnExternalCalendarDataSerializable (
        val type: Int,
        val calendarId: String,
        //google
        val eventId: String? = null,
        val url: String? = null,
        val jsonData: String? = null,
        //apple
        val item: AppleCalendarItemSerializable? = null,
        //outlook
        val webLink: String? = null,
        val eventTime: ExternalCalendarEventTimeSerializable? = null,
        val eventLastModified: DateTimeTzSerializable? = null
) {
        /**
         * Encodes through the shared JSON instance with this class's generated serializer.
         */
        fun stringify () = stringify(JSON, serializer(), this)
        /**
         * The type field must match the intValue of one of the subclasses, or an
         * IllegalArgumentException is thrown. Each branch asserts its own provider's fields are
         * non-null, so a record missing them fails with a NullPointerException.
         */
        fun toOnExternalCalendarData () : OnExternalCalendarData = when (type) {
                // Google's code is 0, so a record with type 0 becomes Google, and its jsonData
                // string is parsed back into a JsonObject.
                OnExternalCalendarData.Google::class.intValue -> {
                        OnExternalCalendarData.Google(
                                calendarId = calendarId,
                                eventId = eventId!!,
                                url = url!!,
                                jsonData = jsonData!!.toJsonObject()
                        )
                }
                OnExternalCalendarData.Apple::class.intValue -> {
                        OnExternalCalendarData.Apple(
                                calendarId = calendarId,
                                item = item!!.toAppleCalendarItem()
                        )
                }
                OnExternalCalendarData.Outlook::class.intValue -> {
                        // webLink is the only provider field passed through without a non-null
                        // assertion, so an Outlook record may lack it.
                        OnExternalCalendarData.Outlook(
                                calendarId = calendarId,
                                eventId = eventId!!,
                                webLink = webLink,
                                eventTime = eventTime!!.toExternalCalendarEventTime(),
                                eventLastModified = eventLastModified!!.toDateTimeTz()
                        )
                }
                else -> throw IllegalArgumentException("OnExternalCalendarDataSerializable toOnExternalCalendarData with type ${type}")
        }
}

fun OnExternalCalendarData.toSerializable(): OnExternalCalendarDataSerializable {
    // A new variant needs a branch here and a code in the KClass mapping below, or encoding it
    // fails.
    return when (val data = this) {
        is OnExternalCalendarData.Google -> {
            // The JsonObject is stored as a string, which toJsonObject reverses on decoding.
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Google::class.intValue, calendarId = data.calendarId, eventId = data.eventId, url = data.url, jsonData = stringify(JsonObject.serializer(), data.jsonData))
        }
        is OnExternalCalendarData.Apple -> {
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Apple::class.intValue, calendarId = data.calendarId, item = data.item.toSerializable())
        }
        is OnExternalCalendarData.Outlook -> {
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Outlook::class.intValue, calendarId = data.calendarId, eventId = data.eventId, webLink = data.webLink, eventTime = data.eventTime.toSerializable(), eventLastModified = data.eventLastModified.toSerializable())
        }
    }
}

/**
 * Uses the runtime class, so an Apple instance yields 1.
 */
val OnExternalCalendarData.intValue: Int
    get() = this::class.intValue

val <T : OnExternalCalendarData> KClass<T>.intValue: Int
    get() {
        // The values 0, 1 and 2 are what gets written into the type field.
        val value = when (this) {
            OnExternalCalendarData.Google::class -> 0
            OnExternalCalendarData.Apple::class -> 1
            OnExternalCalendarData.Outlook::class -> 2
            else -> throw IllegalArgumentException()
        }
        return value
    }
