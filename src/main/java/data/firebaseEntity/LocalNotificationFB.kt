/*
 * Converts scheduled local notifications between LocalNotificationStoringData and the serializable
 * LocalNotificationFB, with toLocalNotificationFB for writing and toStoringData for reading. Each
 * direction handles the title through EntityMapper or FirebaseHelper. Each also converts nested
 * identifiers, spans, lengths, weeks, months and the subtask binding to or from their serializable
 * classes, and passes plain strings, ints and flags through unchanged. Both sides must agree on
 * the "|" separator for titles and on no-timezone millis for dateTime and eventStartDateTime,
 * since each is stored in that single form.
 */
package data.firebaseEntity

import data.storingEntity.LocalNotificationStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable
import serializable.toStoringDataSerializable
import entity.EntityFB
import entity.LocalNotification
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import serializable.DateTimeMonthSerializable
import serializable.DateTimeSpanSerializable
import serializable.DateTimeWeekSerializable
import serializable.HabitSlotSubtaskBindingSerializable
import serializable.LocalNotificationIdentifierStoringDataSerializable
import serializable.ScheduledItemIdentifierStoringDataSerializable
import serializable.TimeSpanSerializable

/**
 * identifier, calendarSession and target get the encryptor only when metaData.encryption is true
 * and get null otherwise, while each session is converted with the encryptor as given. dateTime is
 * not nullable on this side, so it is always written, whereas eventStartDateTime is written only
 * when present. titles becomes one string, so ["Run", "Read"] gives "Run|Read". Only the metadata
 * dates keep both millis forms.
 */
fun LocalNotificationStoringData.toLocalNotificationFB(encryptor: Encryptor): LocalNotificationFB {
    val x =  LocalNotificationFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            identifier = identifier?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            dateTime = dateTime.noTzMillis,
            daysLeft = daysLeft,
            span = span?.toSerializable(),
            entry = entry,
            sessions = sessions?.map { it.toStoringDataSerializable(encryptor) },
            habit = habit,
            slotIndex = slotIndex,
            connectedTracker = connectedTracker,
            calendarSession = calendarSession?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            target = target?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            executionLength = executionLength?.toSerializable(),
            breakLength = breakLength?.toSerializable(),
            tracker = tracker,
            reminder = reminder,
            week = week?.toSerializable(),
            month = month?.toSerializable(),
            entryTitle = entryTitle,
            entryBodyText = entryBodyText,
            titles = titles?.joinElements("|"),
            calendarSessionTitle = calendarSessionTitle,
            trackerTitle = trackerTitle,
            habitTitle = habitTitle,
            slotTitle = slotTitle,
            linkedSubtaskTitle = linkedSubtaskTitle,
            slotCount = slotCount,
            otherEntity = otherEntity,
            otherEntityTitle = otherEntityTitle,
            noteTitle = noteTitle,
            actions = actions,
            customCompletions = customCompletions,
            nonCompletable = nonCompletable,
            blockTitle = blockTitle,
            eventStartDateTime = eventStartDateTime?.noTzMillis,
            habitSlotSubtaskBinding = habitSlotSubtaskBinding?.toSerializable()
    )
    return x
}

/**
 * Every field past the shared metadata is nullable with a null default, so an object lacking any
 * of them still decodes. dateTime is nullable here even though the storing side always has one,
 * and toStoringData fills in a missing value. titles holds the joined string, not a list.
 */
@Serializable
data class LocalNotificationFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val swatches: String? = null,
        val identifier: LocalNotificationIdentifierStoringDataSerializable? = null,
        val dateTime: Long? = null,
        val daysLeft: Int? = null,
        val span: DateTimeSpanSerializable? = null,
        val entry: String? = null,
        val sessions: List<ScheduledItemIdentifierStoringDataSerializable>? = null,
        val habit: String? = null,
        val slotIndex: Int? = null,
        val connectedTracker: String? = null,
        val calendarSession: ScheduledItemIdentifierStoringDataSerializable? = null,
        val target: ScheduledItemIdentifierStoringDataSerializable? = null,
        val executionLength: TimeSpanSerializable? = null,
        val breakLength: TimeSpanSerializable? = null,
        val tracker: String? = null,
        val reminder: String? = null,
        val week: DateTimeWeekSerializable? = null,
        val month: DateTimeMonthSerializable? = null,
        val entryTitle: String? = null,
        val entryBodyText: String? = null,
        val titles: String? = null,
        val calendarSessionTitle: String? = null,
        val trackerTitle: String? = null,
        val habitTitle: String? = null,
        val slotTitle: String? = null,
        val linkedSubtaskTitle: String? = null,
        val slotCount: Int? = null,
        val otherEntity: String? = null,
        val otherEntityTitle: String? = null,
        val noteTitle: String? = null,
        val actions: String? = null,
        val customCompletions: Boolean? = null,
        val nonCompletable: Boolean? = null,
        val blockTitle: String? = null,
        val eventStartDateTime: Long? = null,
        val habitSlotSubtaskBinding: HabitSlotSubtaskBindingSerializable? = null,
) : EntityFB<LocalNotification>{
    // Kept out of serialization, so it always reads "localNotifications".
    @Transient
    override val modelType: String = "localNotifications"

    // A null dateTime becomes dateTimeNow(), so a record without one reads as set to the moment of
    // reading, and titles "Run|Read" splits back into ["Run", "Read"]. identifier, calendarSession
    // and target get the decryptor only when this object's encryption flag is true. The title goes
    // through FirebaseHelper.decryptIfNeeded with this object.
    override fun toStoringData(decryptor: Decryptor): LocalNotificationStoringData {
        return LocalNotificationStoringData(
                id = id,
                metaData = this.getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                swatches = swatches?.let { Swatch.parse(it) },
                identifier = identifier?.toLocalNotificationIdentifier(if (encryption) decryptor else null),
                dateTime = dateTime?.toDateTimeFromNoTzMillis() ?: dateTimeNow(),
                daysLeft = daysLeft,
                span = span?.toDateTimeSpan(),
                entry = entry,
                sessions = sessions?.mapNotNull {
                    // Each session gets the decryptor whatever the encryption flag says, and
                    // mapNotNull drops any session whose conversion returns null, so fewer
                    // sessions may come back than were written.
                    it.toScheduledItemIdentifier(decryptor)
                },
                habit = habit,
                slotIndex = slotIndex,
                connectedTracker = connectedTracker,
                calendarSession = calendarSession?.toScheduledItemIdentifier(if (encryption) decryptor else null),
                target = target?.toScheduledItemIdentifier(if (encryption) decryptor else null),
                executionLength = executionLength?.toTimeSpan(),
                breakLength = breakLength?.toTimeSpan(),
                tracker = tracker,
                reminder = reminder,
                week = week?.toDateTimeWeek(),
                month = month?.toDateTimeMonth(),
                entryTitle = entryTitle,
                entryBodyText = entryBodyText,
                titles = titles?.splitToMutableElements("|"),
                calendarSessionTitle = calendarSessionTitle,
                trackerTitle = trackerTitle,
                habitTitle = habitTitle,
                slotTitle = slotTitle,
                linkedSubtaskTitle = linkedSubtaskTitle,
                slotCount = slotCount,
                otherEntity = otherEntity,
                otherEntityTitle = otherEntityTitle,
                noteTitle = noteTitle,
                actions = actions,
                customCompletions = customCompletions,
                nonCompletable = nonCompletable,
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime?.toDateTimeFromNoTzMillis(),
                habitSlotSubtaskBinding = habitSlotSubtaskBinding?.toHabitSlotSubtaskBinding(),
        )
    }

    // Uses the Json extension form of stringify, defaulting to JSON_NO_EXPLICIT_NULL, with the
    // generated LocalNotificationFB serializer.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }

}
