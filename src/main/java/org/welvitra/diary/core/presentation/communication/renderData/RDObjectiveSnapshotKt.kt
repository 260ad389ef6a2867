/*
 * Builds an RDObjectiveSnapshot, converting objective and timeSpent through toRD and copying title
 * and sessions.
 */
@file:JvmName("RDObjectiveSnapshotKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.ObjectiveSnapshot

fun ObjectiveSnapshot.toRD() = RDObjectiveSnapshot(objective.toRD(), title, sessions, timeSpent.toRD())
