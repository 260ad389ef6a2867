/*
 * Open base type for planning screen events, adding no members.
 */
package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.Event

open class PlanningEvent: Event() {
}
