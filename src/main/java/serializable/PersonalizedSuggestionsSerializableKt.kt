/*
 * Extension shortcut that delegates to
 * PersonalizedSuggestionsSerializable.fromPersonalizedSuggestions to convert suggestions into
 * their serializable form.
 */
@file:JvmName("PersonalizedSuggestionsSerializableKt")

package serializable

import entity.support.PersonalizedSuggestions

fun PersonalizedSuggestions.toSerializable(): PersonalizedSuggestionsSerializable {
    return PersonalizedSuggestionsSerializable.fromPersonalizedSuggestions(this)
}
