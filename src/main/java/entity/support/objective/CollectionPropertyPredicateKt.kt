/*
 * Tests one property value against a CollectionPropertyPredicate. A null value, or a value of a
 * kind the predicate does not handle, always yields false. Otherwise the value is compared as that
 * predicate's case requires.
 */
@file:JvmName("CollectionPropertyPredicateKt")

package entity.support.objective

import entity.support.note.PropertyValue

fun CollectionPropertyPredicate.evaluate(value: PropertyValue<*>?): Boolean {
    val v = value ?: return false
    return when (this) {
        CollectionPropertyPredicate.CheckboxChecked -> v is PropertyValue.Checkbox && v.value

        is CollectionPropertyPredicate.CompletableStateIs ->
            v is PropertyValue.CompletableState && v.value in states

        is CollectionPropertyPredicate.SelectionIsAnyOf ->
            v is PropertyValue.Selection && v.value in optionIds

        is CollectionPropertyPredicate.Numeric -> {
            // Four value kinds are reduced to a Double. A duration counts in milliseconds, so a
            // 90-second duration passes GreaterOrEqual(60000.0) but fails
            // GreaterOrEqual(120000.0).
            val number: Double? = when (v) {
                is PropertyValue.Quantity -> v.value
                is PropertyValue.Rating -> v.value.base10Value
                is PropertyValue.Duration -> v.value.milliseconds
                is PropertyValue.Year -> v.value.toDouble()
                else -> null
            }
            // Equal matches only an exactly equal Double, with no tolerance.
            number != null && when (this) {
                is CollectionPropertyPredicate.Numeric.GreaterOrEqual -> number >= threshold
                is CollectionPropertyPredicate.Numeric.LessOrEqual -> number <= threshold
                is CollectionPropertyPredicate.Numeric.Equal -> number == threshold
            }
        }

        is CollectionPropertyPredicate.DateValue -> {
            val date = (v as? PropertyValue.Date)?.value
            // Before excludes the cutoff date and OnOrAfter includes it, so every date satisfies
            // exactly one of the two.
            date != null && when (this) {
                is CollectionPropertyPredicate.DateValue.Before -> date < this.date
                is CollectionPropertyPredicate.DateValue.OnOrAfter -> date >= this.date
            }
        }

        // Because isNotBlank is used, text made only of whitespace fails.
        CollectionPropertyPredicate.TextNonEmpty ->
            v is PropertyValue.Text && v.value.isNotBlank()
    }
}
