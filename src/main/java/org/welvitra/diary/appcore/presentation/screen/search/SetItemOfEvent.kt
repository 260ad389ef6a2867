/*
 * Event that carries a single Entity, declared as a SearchEvent subtype.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.Entity

data class SetItemOfEvent(val item: Entity): SearchEvent()
