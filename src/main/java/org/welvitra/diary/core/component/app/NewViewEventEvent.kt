/*
 * AppEvent carrying one EventInfo; as a data class, it compares by that value.
 */
package org.welvitra.diary.core.component.app

import org.welvitra.diary.core.component.architecture.EventInfo

data class NewViewEventEvent(val eventInfo: EventInfo): AppEvent()
