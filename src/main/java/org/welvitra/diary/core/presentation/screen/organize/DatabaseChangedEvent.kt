/*
 * Organize event marked Excluded that carries no data; as a data object it gets a generated
 * toString.
 */
package org.welvitra.diary.core.presentation.screen.organize

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data object DatabaseChangedEvent: OrganizeEvent()
