/*
 * Models the conditions a collection property value can be tested against: a checked checkbox,
 * completable states, numeric thresholds, chosen options, date cutoffs and non-blank text.
 */
package entity.support.objective

import entity.support.CompletableItemState
import org.welvitra.diary.core.component.DateTimeDate

sealed class CollectionPropertyPredicate {
    object CheckboxChecked : CollectionPropertyPredicate()
    data class CompletableStateIs(val states: List<CompletableItemState>) : CollectionPropertyPredicate()

    /**
     * Each numeric variant compares one number taken from the property value with threshold, so
     * threshold must use that number's unit.
     */
    sealed class Numeric : CollectionPropertyPredicate() {
        abstract val threshold: Double

        data class GreaterOrEqual(override val threshold: Double) : Numeric()
        data class LessOrEqual(override val threshold: Double) : Numeric()
        data class Equal(override val threshold: Double) : Numeric()
    }

    data class SelectionIsAnyOf(val optionIds: List<String>) : CollectionPropertyPredicate()

    /**
     * Each date variant holds one cutoff date and can match only a Date property value.
     */
    sealed class DateValue : CollectionPropertyPredicate() {
        abstract val date: DateTimeDate

        data class Before(override val date: DateTimeDate) : DateValue()
        data class OnOrAfter(override val date: DateTimeDate) : DateValue()
    }

    object TextNonEmpty : CollectionPropertyPredicate()
}
