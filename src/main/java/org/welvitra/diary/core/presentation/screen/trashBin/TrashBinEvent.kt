/*
 * Root type for every event the trash bin screen fires.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import org.welvitra.diary.core.component.architecture.Event

sealed class TrashBinEvent : Event()
