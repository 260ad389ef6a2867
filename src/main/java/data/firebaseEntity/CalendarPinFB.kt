/*
 * Describes a calendar pin as held in Firebase, pairing shared entity metadata with a serialized
 * item, date and item state. Every property has a default, so kotlinx.serialization can decode
 * records that lack fields. Instances are written out as a JSON string or a map, and are read back
 * into storing data through toStoringData, where the title is decrypted if needed.
 */
package data.firebaseEntity

import data.storingEntity.CalendarPinStoringData
import entity.CalendarPin
import entity.EntityFB
import entity.getMetaData
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import serializable.CalendarItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.toSerializable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
data class CalendarPinFB(
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = null,
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = null,
    override val encryption: Boolean = false,
    override val schema: Int = 0,
    override val title: String = "",

    val item: ItemSerializable = Item.empty(EntryModel).toSerializable(),
    val date: DateTimeDateSerializable = DateTimeDate().toSerializable(),
    val state: CalendarItemStateSerializable = CalendarItemState.defaultValue().toSerializable(),
    ) : EntityFB<CalendarPin> {
    /**
     * Transient keeps modelType out of the serialized JSON string and map, so it is not written to
     * the record.
     */
    @Transient
    override val modelType: String = "calendarPins"
    override fun stringify(json: kotlinx.serialization.json.Json?): String = getJSON().stringify(serializer(), this)

    fun toMap(): Map<String, Any> {
        // JsonObject implements Map, so the map's values are JsonElement instances rather than
        // plain Kotlin values.
        return getJSON().toJson(serializer(), this) as JsonObject as Map<String, Any>
    }

    override fun toStoringData(decryptor: Decryptor): CalendarPinStoringData {
        // The !! calls throw a NullPointerException when the date or state conversion returns
        // null.
        return CalendarPinStoringData(id, getMetaData(), FirebaseHelper.decryptIfNeeded(title, this, decryptor), item.toItem(), date.toDateTimeDate()!!, state.toCalendarItemState()!!)
    }

    companion object

}
