/*
 * Sealed base type for every event the create-new-item screen handles.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import org.welvitra.diary.core.component.architecture.Event

sealed class CreateNewItemEvent: Event()
