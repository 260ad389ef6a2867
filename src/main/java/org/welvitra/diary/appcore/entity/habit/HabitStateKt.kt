/*
 * Builds an OR query condition that matches records whose "state" field equals the integer code of
 * any listed habit state.
 */
@file:JvmName("HabitStateKt")

package org.welvitra.diary.appcore.entity.habit

import data.repository.QueryCondition
import utils.NonEmptyList

fun NonEmptyList<HabitState>.toQueryCondition(): QueryCondition {
    return QueryCondition.Group.Or(map { QueryCondition.Single.Equal("state", it.intValue) })
}
