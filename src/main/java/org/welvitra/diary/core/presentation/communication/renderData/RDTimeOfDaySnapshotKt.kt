/*
 * Converts a TimeOfDaySnapshot to render data, and each absent part stays null through the safe
 * calls.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.snapshot.TimeOfDaySnapshot

fun TimeOfDaySnapshot.toRD() = RDTimeOfDaySnapshot(from?.toRD(), duration?.toRD(), block?.toRD())
