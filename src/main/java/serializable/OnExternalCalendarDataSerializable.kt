package serializable

import com.soywiz.klock.DateTimeTz

import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.ExternalCalendarEventTime

import entity.support.dateScheduler.OnExternalCalendarData

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject

/**
 * One flat class holds every provider's fields; those unused by the type stay null.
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
        fun stringify () = stringify(JSON, serializer(), this)
        /**
         * The type field must match getIntValue of one of the subclasses, or an
         * IllegalArgumentException is thrown. Each branch asserts its own provider's fields are
         * non-null, so a record missing them fails with a NullPointerException.
         */
        fun toOnExternalCalendarData () : OnExternalCalendarData = when (type) {
                // Google's jsonData is stored as a string and parsed back into a JSON object here.
                getIntValue<OnExternalCalendarData.Google>() -> {
                        OnExternalCalendarData.Google(
                                calendarId = calendarId,
                                eventId = eventId!!,
                                url = url!!,
                                jsonData = jsonData!!.toJsonObject()
                        )
                }
                getIntValue<OnExternalCalendarData.Apple>() -> {
                        OnExternalCalendarData.Apple(
                                calendarId = calendarId,
                                item = item!!.toAppleCalendarItem()
                        )
                }
                getIntValue<OnExternalCalendarData.Outlook>() -> {
                        // webLink is the only provider field allowed to be null; eventId,
                        // eventTime and eventLastModified must be present.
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
