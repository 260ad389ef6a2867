/*
 * Defines a singleton AddPlannerItemEvent with no payload, annotated Excluded.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data object ReloadParserEvent: AddPlannerItemEvent()
