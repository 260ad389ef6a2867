/*
 * Field-free singleton AddPlannerItemEvent, annotated Excluded rather than Serializable like the
 * other events here.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data object LoadDefaultValuesFromConfigsEvent: AddPlannerItemEvent()
