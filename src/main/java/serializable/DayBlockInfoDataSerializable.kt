/*
 * Carries a day block's info in a flat, serializable form, with the creation time as a Long of
 * no-timezone millis and nested parts as their own serializable types. toDayBlockInfoData rebuilds
 * the entity by converting the millis back to a date-time and each nested part through its own
 * converter. stringify encodes this object as text with the shared JSON instance.
 */
package serializable

import entity.entityData.DayBlockInfoData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Defaults let input lacking swatches, timer preferences, organizers, time ranges or the flags
 * still decode.
 */
@Serializable
data class DayBlockInfoDataSerializable(val dateCreated: Long, val title: String, val order: Double, val swatches: SwatchSerializable? = null, val timerPreferences: TimerPreferencesSerializable? = null,
                                        val organizers: List<ItemSerializable> = emptyList(), val isDefault: Boolean = false,
                                        val defaultTimeRanges: List<TimeOfDayRangeSerializable> = emptyList(), val archived: Boolean = false) {
    fun toDayBlockInfoData(): DayBlockInfoData {
        // The converted date-time is bound as it. Null swatches and timer preferences stay null,
        // and lists are converted element by element.
        return dateCreated.toDateTimeFromNoTzMillis().let {
            DayBlockInfoData(
                    dateCreated = it,
                    title = title,
                    order = order,
                    swatches = swatches?.toSwatch(),
                    timerPreferences = timerPreferences?.toTimerPreferences(),
                    organizers = organizers.map { it.toItem() },
                    isDefault = isDefault,
                    defaultTimeRanges = defaultTimeRanges.map { it.toTimeOfDayRange() },
                    archived = archived
            )
        }
    }
    fun stringify(): String {
        return org.welvitra.diary.core.component.stringify(JSON, DayBlockInfoDataSerializable.serializer(), this)
    }
}
