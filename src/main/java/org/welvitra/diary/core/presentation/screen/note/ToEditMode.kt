/*
 * Stateless singleton UseCaseResult with no fields, so every use is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.note

import component.architecture.UseCaseResult

object ToEditMode: UseCaseResult
