/*
 * Organize event carrying one Long limit; data-class equality compares that value.
 */
package org.welvitra.diary.core.presentation.screen.organize

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class LoadOrganizersEvent(val limit: Long): OrganizeEvent()
