/*
 * Sealed base type for this screen's events; its body declares no members.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import org.welvitra.diary.core.component.architecture.Event

sealed class RecurringPlannerItemNoticeEvent : Event() {

}
