/*
 * Use-case result wrapping a single organizer item, not an OrganizeEvent subtype.
 */
package org.welvitra.diary.core.presentation.screen.organize

import component.architecture.UseCaseResult
import entity.Organizer
import entity.support.Item

data class ToRemoveSelected(val item: Item<Organizer>): UseCaseResult
