package data.firebaseEntity

import data.storingEntity.TodoSectionStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.TodoSection
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.isVeryLarge
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

fun TodoSectionStoringData.toTodoSectionFB(encryptor: Encryptor): TodoSectionFB {
    // Arguments are positional, and the interval start passes noTz before withTz, the reverse of
    // the metadata dates. An unconsumed section writes 0 for withTz but null for noTz and ISO.
    return TodoSectionFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            entry.toFBMap(),
            todo.toFBMap(),
            type.intValue,
            state.intValue,
            intervalStart.noTzMillis,
            intervalStart.withTzMillis,
            intervalEnd?.noTzMillis,
            // open interval: far-future timestamp
            intervalEnd?.withTzMillis ?: 9000000000000L,
            dateConsumed?.withTzMillis ?: 0L,
            dateConsumed?.noTzMillis,
            dateConsumed?.formatISO(),
            dateCycleStartOrdinal
    )
}

/**
 * Firebase form of a todo section, the fields toTodoSectionFB writes in its order (names of the older
 * TodoSectionFB, each date beside its noTz form). An interval end at or beyond the far-future value
 * is open; a consumed date of 0 means not consumed.
 */
@Serializable
data class TodoSectionFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val entries: Map<String, Boolean?>? = null,
        val todos: Map<String, Boolean?>? = null,
        val type: Int = 1,
        val state: Int = NoteItemState.defaultValue().intValue,
        val intervalStartNoTz: Long? = null,
        val intervalStart: Long = 0,
        val intervalEndNoTz: Long? = null,
        val intervalEnd: Long = 9000000000000L,
        val dateConsume: Long = 0,
        val dateConsumeNoTz: Long? = null,
        val dateConsumeChar: String? = null,
        val dateCycleStartOrdinal: Int = -1
) : EntityFB<TodoSection> {
    @Transient
    override val modelType: String = "todoSections"

    override fun toStoringData(decryptor: Decryptor): TodoSectionStoringData = TodoSectionStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            entry = entries?.keys?.firstOrNull(),
            todo = todos?.keys?.firstOrNull(),
            type = TodoSectionType.fromIntValue(type),
            state = NoteItemState.fromIntValueOrDefault(state),
            intervalStart = intervalStartNoTz?.toDateTimeDateNoTz() ?: intervalStart.toDateTimeDateWithTz(),
            intervalEnd = if (intervalEnd.isVeryLarge()) null else intervalEndNoTz?.toDateTimeDateNoTz() ?: intervalEnd.toDateTimeDateWithTz(),
            dateConsumed = dateConsume.takeIf { it != 0L }?.toDateTimeTz(),
            dateCycleStartOrdinal = dateCycleStartOrdinal
    )

    // A null json argument falls back to JSON_NO_EXPLICIT_NULL.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
