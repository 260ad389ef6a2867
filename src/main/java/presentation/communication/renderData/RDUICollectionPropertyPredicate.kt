/*
 * Mirrors the domain CollectionPropertyPredicate as a serializable sealed hierarchy for render
 * data, and converts a domain predicate into it with toRD. The conversion matches the two
 * no-argument cases by equality and the rest by type, copying each field across. Nested dates go
 * through their own toRD, and completable states are reduced to their int values. A predicate that
 * no branch matches throws instead of producing a result.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.objective.CollectionPropertyPredicate

/**
 * The domain's nested Numeric and DateValue groups are flattened here into prefixed subclasses, so
 * every case sits at one level.
 */
@Serializable
sealed class RDUICollectionPropertyPredicate {
    @Serializable object CheckboxChecked : RDUICollectionPropertyPredicate()
    @Serializable data class  SelectionIsAnyOf(val optionIds: List<String>) : RDUICollectionPropertyPredicate()
    @Serializable data class  DateBefore(val date: RDDateTimeDate) : RDUICollectionPropertyPredicate()
    @Serializable data class  DateOnOrAfter(val date: RDDateTimeDate) : RDUICollectionPropertyPredicate()
    @Serializable object TextNonEmpty : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericGreaterOrEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericLessOrEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    /**
     * Holds each state's intValue rather than the domain state objects, so a list such as [s1, s2]
     * becomes [s1.intValue, s2.intValue] in the same order.
     */
    @Serializable data class  CompletableStateIs(val stateIntValues: List<Int>) : RDUICollectionPropertyPredicate()
}

fun CollectionPropertyPredicate.toRD(): RDUICollectionPropertyPredicate {
    return when {
        // CheckboxChecked and TextNonEmpty carry no data, so they are matched with == rather than
        // a type check.
        this == CollectionPropertyPredicate.CheckboxChecked -> RDUICollectionPropertyPredicate.CheckboxChecked

        this is CollectionPropertyPredicate.CompletableStateIs -> {
            RDUICollectionPropertyPredicate.CompletableStateIs(states.map { it.intValue })
        }

        this is CollectionPropertyPredicate.SelectionIsAnyOf -> {
            RDUICollectionPropertyPredicate.SelectionIsAnyOf(optionIds)
        }

        this is CollectionPropertyPredicate.Numeric.GreaterOrEqual -> {
            RDUICollectionPropertyPredicate.NumericGreaterOrEqual(threshold)
        }

        this is CollectionPropertyPredicate.Numeric.LessOrEqual -> {
            RDUICollectionPropertyPredicate.NumericLessOrEqual(threshold)
        }

        this is CollectionPropertyPredicate.Numeric.Equal -> {
            RDUICollectionPropertyPredicate.NumericEqual(threshold)
        }

        this is CollectionPropertyPredicate.DateValue.Before -> {
            RDUICollectionPropertyPredicate.DateBefore(date.toRD())
        }

        this is CollectionPropertyPredicate.DateValue.OnOrAfter -> {
            RDUICollectionPropertyPredicate.DateOnOrAfter(date.toRD())
        }

        this == CollectionPropertyPredicate.TextNonEmpty -> RDUICollectionPropertyPredicate.TextNonEmpty

        else -> {
            // Any domain predicate not listed above lands here, so a new domain case needs both a
            // branch here and a matching RD subclass.
            throw NoWhenBranchMatchedException()
        }
    }
}
