/*
 * Wraps one fetched Organizer as a use-case result.
 */
package org.welvitra.diary.core.presentation.screen.medias

import component.architecture.UseCaseResult
import entity.Organizer

data class GotItem(val item: Organizer): UseCaseResult
