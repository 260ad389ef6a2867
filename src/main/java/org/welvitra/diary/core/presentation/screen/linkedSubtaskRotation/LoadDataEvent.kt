/*
 * A data-less singleton event for this screen, marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadDataEvent: LinkedSubtaskRotationEvent()
