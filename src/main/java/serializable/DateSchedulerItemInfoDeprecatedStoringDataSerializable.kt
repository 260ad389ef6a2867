/*
 * Holds a stored scheduler item as one flat record that covers two stored layouts, chosen by the
 * schema field, and rebuilds a DateSchedulerItemInfoDeprecated from it. stringify writes the
 * record to JSON through its generated serializer. toDateSchedulerItemInfoDeprecated reads schema,
 * then the type code, and builds the matching variant from the nullable fields that variant needs.
 * Schema 1 records are first built as a schema 1 variant and then converted with toSchema2, while
 * schema 2 records map directly onto the deprecated types.
 */
package serializable

import data.getJIFiles
import data.storingProperty.CalendarSessionInfoSchema2
import data.storingProperty.CalendarSessionInfoStoringDataSerializable
import entity.support.toItem
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.SchedulerType
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * Every field except type has a default, so stored JSON that omits a field still decodes. Because
 * schema defaults to 1, a record without a schema field is read with the first layout.
 */
@Serializable
data class DateSchedulerItemInfoDeprecatedStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,
        val item: ItemSerializable? = null,
        val title: String? = null,
        val labels: List<ItemSerializable>? = null,
        val place: String? = null,
        val organizers: List<ItemSerializable> = emptyList(),
        val swatch: SwatchSerializable? = null,
        val textNote: String? = null,
        val subTasks: List<CompletableItemInfoSerializable>? = null,
        val medias: List<ItemSerializable>? = null,
        val dayTheme: String? = null,
        val baseSession: CalendarSessionInfoStoringDataSerializable? = null,
        val derivedSessions: List<CalendarSessionInfoStoringDataSerializable> = emptyList(),
        val planningItemType: Int? = null
) {

    /**
     * This is the inverse of decoding with the same serializer, so its output can be stored and
     * read back into this record.
     */
    fun stringify(): String {
        return JSON.stringify(Companion.serializer(), this)
    }

    /**
     * The fields a record must hold depend on its variant, and a !! read of a missing one throws
     * NullPointerException. An unknown schema, or an unmatched schema 2 type code, throws
     * IllegalArgumentException. This method does not read decryptor.
     */
    fun toDateSchedulerItemInfoDeprecated(decryptor: Decryptor?): DateSchedulerItemInfoDeprecated {
        return when(schema) {
            1 -> {
                val schema1 = when(DateSchedulerItemTypeSchema1.fromIntValue(type)) {
                    DateSchedulerItemTypeSchema1.REMINDER -> {
                        DateSchedulerItemInfoSchema1.Reminder(
                                item = item!!.toItem()
                        )
                    }
                    DateSchedulerItemTypeSchema1.COMPLETABLE -> {
                        // organizers, labels and the place, kept only if it resolves to a
                        // PlaceModel item, are joined, and distinct drops equal entries, so
                        // organizers [A] with labels [A, B] gives [A, B]. Sub tasks that fail to
                        // convert are skipped by mapNotNull.
                        DateSchedulerItemInfoSchema1.Completable.Task(
                                title = title!!,
                                organizers = (organizers + (labels ?: emptyList())
                                        + listOfNotNull(place?.let { it.toItem(PlaceModel)?.toSerializable() })
                                        ).distinct().map { it.toItem() },
                                swatch = swatch?.toSwatch(),
                                textNote = textNote!!,
                                subTasks = subTasks?.mapNotNull { it.toCompletableItemInfo() } ?: emptyList(),
                                medias = (medias ?: emptyList()).getJIFiles()

                        )
                    }
                    DateSchedulerItemTypeSchema1.DAY_THEME -> {
                        DateSchedulerItemInfoSchema1.DayTheme(
                                dayTheme!!
                        )
                    }
                }
                // Converting here means both schemas return the same result type.
                return schema1.toSchema2()
            }
            2 -> {
                return when(SchedulerType.fromIntValue(type)) {
                    SchedulerType.REMINDER -> {
                        DateSchedulerItemInfoDeprecated.Reminder(
                                item = item!!.toItem()
                        )
                    }
                    // If planningItemType is missing, it falls back to TASK. Each session is cast
                    // after toSchema2, so a stored base session that converts to a Derived value,
                    // or the reverse, throws ClassCastException.
                    SchedulerType.CALENDAR_SESSION -> {
                        DateSchedulerItemInfoDeprecated.CalendarSession(
                                planningItemType = planningItemType?.let { PlanningItemTypeDeprecated.fromIntValue(it) } ?: PlanningItemTypeDeprecated.TASK,
                                title = title!!,
                                organizers = (organizers + (labels ?: emptyList())
                                        + listOfNotNull(place?.let { it.toItem(PlaceModel)?.toSerializable() })
                                        ).distinct().map { it.toItem() },
                                swatch = swatch?.toSwatch(),
                                baseSession = baseSession!!.toSchema2() as CalendarSessionInfoSchema2.Base,
                                derivedSessions = derivedSessions.map { it.toSchema2() as CalendarSessionInfoSchema2.Derived }

                        )
                    }
                    SchedulerType.DAY_THEME -> {
                        DateSchedulerItemInfoDeprecated.DayTheme(
                                dayTheme = dayTheme!!
                        )
                    }
                    else -> throw IllegalArgumentException()
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
