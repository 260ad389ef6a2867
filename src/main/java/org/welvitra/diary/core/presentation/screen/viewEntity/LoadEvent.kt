/*
 * A singleton view-entity event with no data, marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadEvent : ViewEntityEvent()
