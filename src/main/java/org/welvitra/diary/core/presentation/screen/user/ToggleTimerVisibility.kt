/*
 * Singleton UseCaseResult with no payload, so every reference is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object ToggleTimerVisibility: UseCaseResult
