/*
 * Sealed root for the events this screen's coordinator fires and its composer maps.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import org.welvitra.diary.core.component.architecture.Event

sealed class KeyPlannerItemManagerEvent: Event()
