/*
 * One label kind matches field "type" equal to its int value, and a non-empty list combines its
 * single conditions with Or.
 */
package value

import data.repository.QueryCondition

import serializable.getIntValue

import utils.NonEmptyList

fun LabelType.toQueryCondition(): QueryCondition =
    QueryCondition.Single.Equal(
        field = "type",
        value = getIntValue(),
    )

fun NonEmptyList<LabelType>.toQueryCondition(): QueryCondition =
    map(LabelType::toQueryCondition)
        .let(QueryCondition.Group::Or)
