/*
 * Stateless singleton UseCaseResult with no fields, declared the same way as ToEditMode.
 */
package org.welvitra.diary.core.presentation.screen.note

import component.architecture.UseCaseResult

object ToViewMode: UseCaseResult
