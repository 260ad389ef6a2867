/*
 * An organize-screen event that carries only a Long limit and is marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.organize

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded data class DoLoadMoreEvent(val limit: Long): OrganizeEvent()
