/*
 * Holds this screen's render data; ui stays null until a value is supplied.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIPanelConfigs

data class RDViewPanelConfigsState(
        val ui: RDUIPanelConfigs? = null,
        
        ) : RDState()
