/*
 * Event with no data that asks the create-new-item screen to reload its parser.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data object ReloadParserEvent :CreateNewItemEvent()
