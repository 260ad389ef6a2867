/*
 * Maps a TimeSpentSession to render data by converting its start and its span separately.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TimeSpentSession

fun TimeSpentSession.toRD() = RDTimeSpentSession(start.toRD(), span.toRD())
