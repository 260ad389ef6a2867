package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUICollectionPropertyPredicate {
    /**
     * Objects have no properties, so they encode as the type tag alone.
     */
    @Serializable object CheckboxChecked : RDUICollectionPropertyPredicate()
    @Serializable data class  SelectionIsAnyOf(val optionIds: List<String>) : RDUICollectionPropertyPredicate()
    @Serializable data class  DateBefore(val date: RDDateTimeDate) : RDUICollectionPropertyPredicate()
    @Serializable data class  DateOnOrAfter(val date: RDDateTimeDate) : RDUICollectionPropertyPredicate()
    @Serializable object TextNonEmpty : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericGreaterOrEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericLessOrEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    @Serializable data class  NumericEqual(val threshold: Double) : RDUICollectionPropertyPredicate()
    @Serializable data class  CompletableStateIs(val stateIntValues: List<Int>) : RDUICollectionPropertyPredicate()
}
