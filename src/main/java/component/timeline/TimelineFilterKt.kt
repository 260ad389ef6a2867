/*
 * Builds an AND query: mood equals its intValue; feels and templates contain the given strings;
 * unset criteria pass null.
 */
@file:JvmName("TimelineFilterKt")

package component.timeline

import data.repository.QueryCondition

fun TimelineFilter.toEntityQueryCondition(): QueryCondition = QueryCondition.and(
    mood?.let { QueryCondition.equal("mood", it.intValue) },
    feel?.let { QueryCondition.contain("feels", it) },
    template?.let { QueryCondition.contain("templates", it) },
)
