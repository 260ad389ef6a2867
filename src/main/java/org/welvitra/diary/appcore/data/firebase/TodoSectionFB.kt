package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasEntriesFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasTodosFB
import org.welvitra.diary.core.extensionFunction.isVeryLarge
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

@Serializable
data class TodoSectionFB(
        override val modelType: String = "todoSections",
        override var id: String = "empty",
        override var dateCreated: Long =0,
        override var dateLastChanged: Long =0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var entries: HashMap<String, Boolean?> = HashMap(),
        override var todos: HashMap<String, Boolean?> = HashMap(),
        override var feels: HashMap<String, Boolean?> = HashMap(),
        override var mood: Int? = null,
        var type: Int = 1,

        var state: Int = TodoSectionState.OnDue.intValue,
        var intervalStart: Long = 0,
        var intervalStartChar: String = "",
        // a very large end value means the interval has no end
        var intervalEnd: Long = TodoSection.INTERVAL_NO_SPECIFY_END,
        var intervalEndChar: String? = null,
        var dateConsume: Long = 0,
        var dateConsumeChar: String? = null,

        var dateCycleStartOrdinal: Int = -1
) : BaseModelFB<TodoSection>, HasTodosFB<TodoSection>, HasEntriesFB<TodoSection>, HasMoodFB<TodoSection> {
    /**
     * The section-specific fields go into the constructor first; the helper then fills in the
     * shared properties, so it needs the already-built entity as its target.
     */
    override fun toEntity(decryptor: Decryptor): TodoSection {
        val type = TodoSectionType.fromIntValue(type)
        val state = TodoSectionState.fromIntValue(state)
        val start = intervalStart.toDateTimeDateWithTz()
        // An end value that counts as very large becomes null, meaning an open-ended interval. Any
        // other value is wrapped directly as a DateTimeDate, unlike the start, which goes through
        // toDateTimeDateWithTz.
        val end = intervalEnd.let {
                    if (it.isVeryLarge()) null else it
        }?.let {
                    DateTimeDate(it)
        }
        // The string companion, not the long, decides whether a consume date exists. With
        // dateConsumeChar null, dateConsume is ignored even when it is nonzero.
        val due = if (dateConsumeChar != null) dateConsume.toDateTime() else null
        val todoSection = TodoSection(
                type = type,
                state = state,
                intervalStart = start,
                intervalEnd = end,
                dateConsumed = due,
                dateCycleStartOrdinal = dateCycleStartOrdinal
        )
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, todoSection, decryptor)

        return todoSection
    }

    override fun toMap(): HashMap<String, Any?> {
        val map = FirebaseMapperHelper.process(this)
        // putAll replaces any same-named keys the helper produced, so these values are the ones
        // written. Type and state stay raw ints here and become enums again only in toEntity.
        map.putAll(
                mapOf(
                        "type" to type,
                        "state" to state,
                        "intervalStart" to intervalStart,
                        "intervalStartChar" to intervalStartChar,
                        "intervalEnd" to intervalEnd,
                        "intervalEndChar" to intervalEndChar,
                        "dateConsume" to dateConsume,
                        "dateConsumeChar" to dateConsumeChar,
                        "dateCycleStartOrdinal" to dateCycleStartOrdinal
                )
        )
        return map
    }


}
