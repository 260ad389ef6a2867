package org.welvitra.diary.core.presentation.screen.widgets

import org.welvitra.diary.core.component.architecture.Excluded

/**
 * Stateless singleton, so every refresh request is the same instance.
 */
@Excluded
object RefreshOrganizersForIOSWidgetsEvent : WidgetsEvent() // used for ios widgets
