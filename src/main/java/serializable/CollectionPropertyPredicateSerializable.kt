/*
 * Rebuilds a CollectionPropertyPredicate from a flat, kotlinx-serializable record. The integer
 * type code picks the variant, and only the one nullable field that variant needs is read. The
 * companion constants define these codes, and the toSerializable extension writes the same codes,
 * so the two must stay aligned.
 */
package serializable

import entity.support.CompletableItemState
import entity.support.objective.CollectionPropertyPredicate
import kotlinx.serialization.Serializable

@Serializable
data class CollectionPropertyPredicateSerializable(
    val type: Int,
    val statesInt: List<Int>? = null,     // CompletableStateIs
    val optionIds: List<String>? = null,  // SelectionIsAnyOf
    val threshold: Double? = null,        // Numeric.GreaterOrEqual/LessOrEqual/Equal
    val date: DateTimeDateSerializable? = null, // DateValue.Before/OnOrAfter
) {
    /**
     * Each branch asserts with !! that its field is present, so a type code paired with a missing
     * field throws NullPointerException, and an unknown code throws IllegalArgumentException. For
     * example, type 3 with threshold 2.5 yields Numeric.GreaterOrEqual(2.5).
     */
    fun toCollectionPropertyPredicate(): CollectionPropertyPredicate = when (type) {
        TYPE_CHECKBOX_CHECKED -> CollectionPropertyPredicate.CheckboxChecked
        TYPE_COMPLETABLE_STATE -> CollectionPropertyPredicate.CompletableStateIs(
            statesInt!!.map { CompletableItemState.fromIntValue(it) }
        )
        TYPE_SELECTION_ANY_OF -> CollectionPropertyPredicate.SelectionIsAnyOf(optionIds!!)
        TYPE_NUMERIC_GTE -> CollectionPropertyPredicate.Numeric.GreaterOrEqual(threshold!!)
        TYPE_NUMERIC_LTE -> CollectionPropertyPredicate.Numeric.LessOrEqual(threshold!!)
        TYPE_NUMERIC_EQ -> CollectionPropertyPredicate.Numeric.Equal(threshold!!)
        TYPE_DATE_BEFORE -> CollectionPropertyPredicate.DateValue.Before(date!!.toDateTimeDate())
        TYPE_DATE_ON_OR_AFTER -> CollectionPropertyPredicate.DateValue.OnOrAfter(date!!.toDateTimeDate())
        TYPE_TEXT_NON_EMPTY -> CollectionPropertyPredicate.TextNonEmpty
        else -> throw IllegalArgumentException("CollectionPropertyPredicateSerializable unknown type $type")
    }

    /**
     * These numbers are what gets stored, so changing or reusing one would make existing
     * serialized records decode as a different predicate.
     */
    companion object {
        const val TYPE_CHECKBOX_CHECKED = 0
        const val TYPE_COMPLETABLE_STATE = 1
        const val TYPE_SELECTION_ANY_OF = 2
        const val TYPE_NUMERIC_GTE = 3
        const val TYPE_NUMERIC_LTE = 4
        const val TYPE_NUMERIC_EQ = 5
        const val TYPE_DATE_BEFORE = 6
        const val TYPE_DATE_ON_OR_AFTER = 7
        const val TYPE_TEXT_NON_EMPTY = 8
    }
}
