/*
 * A use-case result that carries a list of UIOrganizer values.
 */
package org.welvitra.diary.core.presentation.screen.organize

import component.architecture.UseCaseResult
import entity.Organizer
import entity.support.ui.UIOrganizer

class NotifyAlsoAddedItem(val items: List<UIOrganizer<Organizer>>) : UseCaseResult
