/*
 * Two render-side visibility cases that the Visibility mapping produces one-to-one.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDVisibility {
    object HiddenFromMain : RDVisibility()
    object NoRestriction : RDVisibility()
}
