/*
 * Sealed base for table editor events, so composers can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import org.welvitra.diary.core.component.architecture.Event

sealed class TableEditorEvent: Event()
