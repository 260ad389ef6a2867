/*
 * Translates the entity OneTimeTaskState into RDOneTimeTaskState with one branch per state and
 * matching names, so a new entity state needs a new branch here.
 */
@file:JvmName("RDOneTimeTaskStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.OneTimeTaskState

fun OneTimeTaskState.toRD(): RDOneTimeTaskState =
        when (this) {
            is OneTimeTaskState.OnDue -> RDOneTimeTaskState.OnDue
            is OneTimeTaskState.Ended -> RDOneTimeTaskState.Ended
            is OneTimeTaskState.Backlog -> RDOneTimeTaskState.Backlog
        }
