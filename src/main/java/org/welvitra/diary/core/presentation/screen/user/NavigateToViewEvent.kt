/*
 * Navigation event that carries the target view's controller info; it is marked Excluded and is
 * not serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

@Excluded
data class NavigateToViewEvent(
    val viewControllerInfo: ViewControllerInfo
) : UserEvent()
