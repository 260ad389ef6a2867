/*
 * Stateless singleton UseCaseResult that carries no payload.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import component.architecture.UseCaseResult

object JustEmpty : UseCaseResult
