/*
 * Render-data state for the entity view: a loading flag, optional UI render data and an optional
 * data string.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEntity

data class RDViewEntityState(val loading: Boolean, val ui: RDUIEntity?, val data: String?) : RDState()
