/*
 * Extension shortcut that delegates to SuggestionItemSerializable.fromSuggestionItem.
 */
package serializable

import entity.support.SuggestionItem

fun SuggestionItem.toSerializable(): SuggestionItemSerializable {
    return SuggestionItemSerializable.fromSuggestionItem(this)
}
