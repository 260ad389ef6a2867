/*
 * Signals the table editor to load its table; it carries no data.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
class LoadEvent: TableEditorEvent()
