/*
 * Copies a domain ChoiceOption field by field into its serializable form, the reverse of
 * toChoiceOption.
 */
package serializable

import entity.support.tracker.ChoiceOption

fun ChoiceOption.toSerializable(): ChoiceOptionSerializable {
    return ChoiceOptionSerializable(
            id = id,
            archived = archived,
            title = title
    )
}
