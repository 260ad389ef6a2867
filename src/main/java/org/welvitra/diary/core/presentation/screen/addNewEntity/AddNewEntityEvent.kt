/*
 * Sealed base type for all events handled by the add-new-entity screen.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import org.welvitra.diary.core.component.architecture.Event

sealed class AddNewEntityEvent: Event()
