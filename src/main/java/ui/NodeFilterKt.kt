/*
 * Maps each NodeFilter case to a condition on the notes field, and All maps to null.
 */
@file:JvmName("NodeFilterKt")

package ui

import data.repository.QueryCondition

/**
 * The when is exhaustive over the sealed class, so adding a NodeFilter case without a branch here
 * fails to compile.
 */
fun NodeFilter.toQueryCondition(): QueryCondition? {
    return when(this) {
        is NodeFilter.All -> null
        is NodeFilter.DirectOfNode -> QueryCondition.equal("notes", node)
        is NodeFilter.DirectOfRoot -> QueryCondition.isNull("notes")
    }
}
