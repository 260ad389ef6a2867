/*
 * Extension helpers that classify any GoalState across both the single and repeatable branches, so
 * callers need not match each subclass themselves.
 */
@file:JvmName("GoalStateKt")

package entity.support.objective

import com.soywiz.klock.DateTime

fun GoalState.isActive(): Boolean {
    return this is GoalState.Single.Active
            || this is GoalState.Repeatable.Active
}

fun GoalState.isInActive(): Boolean {
    return this is GoalState.Single.Inactive
            || this is GoalState.Repeatable.Inactive
}

/**
 * Covers both Done and Dismissed through their shared parent; active and inactive states give
 * null.
 */
val GoalState.finalizedAt: DateTime?
    get() {
        if (this is GoalState.Single.Finalized) {
            return this.finalizedAt
        } else if (this is GoalState.Repeatable.Finalized) {
            return this.finalizedAt
        }

        return null
    }

/**
 * Archived means finalized, the same states for which finalizedAt is non-null.
 */
fun GoalState.isArchived(): Boolean {
    return this is GoalState.Single.Finalized
            || this is GoalState.Repeatable.Finalized
}
