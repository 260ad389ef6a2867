/*
 * Stateless singleton UseCaseResult whose only information is its own type.
 */
package org.welvitra.diary.core.presentation.screen.map

import component.architecture.UseCaseResult

object ToClearResult : UseCaseResult
