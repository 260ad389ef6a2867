/*
 * Singleton UseCaseResult with no fields, so a result is matched by identity or type check.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object SyncAlreadyStarted: UseCaseResult
