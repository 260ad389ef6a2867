/*
 * Render-data state for the widgets screen whose only own field is a placeholder flag.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import presentation.communication.renderData.RDState

data class RDWidgetsState(
  val placeHolder: Boolean
) : RDState()
