/*
 * Singleton event marked Excluded and, unlike the other events here, not annotated Serializable.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadDataEvent : RecurringPlannerItemNoticeEvent()
