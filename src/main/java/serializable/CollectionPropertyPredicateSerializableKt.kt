/*
 * Turns each CollectionPropertyPredicate variant into the flat serializable record, the inverse of
 * toCollectionPropertyPredicate. It sets the matching type code and fills only that variant's
 * field, leaving the others null. Completable states are stored as their intValue, and dates go
 * through their own toSerializable conversion. JvmName sets the class name that Java callers see
 * for these top-level functions.
 */
@file:JvmName("CollectionPropertyPredicateSerializableKt")

package serializable

import entity.support.objective.CollectionPropertyPredicate

/**
 * The when has no else branch, so it compiles only while every variant is covered, and a new
 * variant forces a new branch here. For example, LessOrEqual(10.0) becomes type 4 with threshold
 * 10.0 and every other field null.
 */
fun CollectionPropertyPredicate.toSerializable(): CollectionPropertyPredicateSerializable =
    when (this) {
        // CheckboxChecked and TextNonEmpty are matched by equality rather than is, because they
        // carry no data and only their type code is written.
        CollectionPropertyPredicate.CheckboxChecked ->
            CollectionPropertyPredicateSerializable(type = CollectionPropertyPredicateSerializable.TYPE_CHECKBOX_CHECKED)
        is CollectionPropertyPredicate.CompletableStateIs -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_COMPLETABLE_STATE,
            statesInt = states.map { it.intValue }
        )
        is CollectionPropertyPredicate.SelectionIsAnyOf -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_SELECTION_ANY_OF,
            optionIds = optionIds
        )
        is CollectionPropertyPredicate.Numeric.GreaterOrEqual -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_NUMERIC_GTE,
            threshold = threshold
        )
        is CollectionPropertyPredicate.Numeric.LessOrEqual -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_NUMERIC_LTE,
            threshold = threshold
        )
        is CollectionPropertyPredicate.Numeric.Equal -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_NUMERIC_EQ,
            threshold = threshold
        )
        is CollectionPropertyPredicate.DateValue.Before -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_DATE_BEFORE,
            date = date.toSerializable()
        )
        is CollectionPropertyPredicate.DateValue.OnOrAfter -> CollectionPropertyPredicateSerializable(
            type = CollectionPropertyPredicateSerializable.TYPE_DATE_ON_OR_AFTER,
            date = date.toSerializable()
        )
        CollectionPropertyPredicate.TextNonEmpty ->
            CollectionPropertyPredicateSerializable(type = CollectionPropertyPredicateSerializable.TYPE_TEXT_NON_EMPTY)
    }
