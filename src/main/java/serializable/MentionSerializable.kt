/*
 * Serializable form of a Mention. An integer tag selects which one of three nullable payloads
 * carries the data. toMention rebuilds the Mention from the tag and that payload. The tags match
 * KClass.intValue in MentionSerializableKt.
 */
package serializable

import entity.Entity
import component.textBody.superEditor.Mention

import entity.support.StatisticsRange

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class MentionSerializable(
    val type: Int,
    val item: ItemSerializable? = null,
    val date: DateTimeDateSerializable? = null,
    val range: StatisticsRangeSerializable? = null
) {
    fun stringify() = JSON.stringify(MentionSerializable.serializer(), this)
    fun toMention(): Mention {
        return when (type) {
            // With the tags 0, 1 and 2, a tag of 1 and a null date throws a NullPointerException
            // at the !! and not the IllegalArgumentException below.
            Mention.Entity::class.intValue -> {
                Mention.Entity(item!!.toItem<Entity>())
            }
            Mention.View.Date::class.intValue -> {
                Mention.View.Date(date!!.toDateTimeDate())
            }
            Mention.View.Statistics::class.intValue -> {
                // Only a bounded range passes this cast. Any other StatisticsRange throws a
                // ClassCastException.
                Mention.View.Statistics((range!!.toStatisticsRange() as StatisticsRange.Bounded))
            }
            else -> throw IllegalArgumentException("MentionableSerializable toMentionable with type $type")
        }
    }
}
