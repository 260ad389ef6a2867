/*
 * Each Mention variant becomes a MentionSerializable holding its class tag, with only the matching
 * payload field filled. This is the reverse of toMention.
 */
package serializable

import component.textBody.superEditor.Mention

import kotlin.reflect.KClass

fun Mention.toSerializable(): MentionSerializable {
    return when (this) {
        is Mention.Entity -> {
            MentionSerializable(
                Mention.Entity::class.intValue,
                item = item.toSerializable()
            )
        }
        is Mention.View.Date -> {
            MentionSerializable(
                Mention.View.Date::class.intValue,
                date = date.toSerializable()
            )
        }
        is Mention.View.Statistics -> {
            MentionSerializable(
                Mention.View.Statistics::class.intValue,
                range = range.toSerializable()
            )
        }
    }
}

/**
 * Uses the runtime class, so a Mention.View.Date instance yields 1.
 */
val Mention.intValue: Int
    get() = this::class.intValue

/**
 * Fixed tags are stored in serialized data. Renumbering them makes earlier data decode as the
 * wrong variant, and any other class throws.
 */
val <T : Mention> KClass<T>.intValue: Int
    get() = when (this) {
        Mention.Entity::class -> 0
        Mention.View.Date::class -> 1
        Mention.View.Statistics::class -> 2
        else -> throw IllegalArgumentException()
    }
