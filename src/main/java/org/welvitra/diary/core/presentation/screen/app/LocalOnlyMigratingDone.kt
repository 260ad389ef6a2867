/*
 * Singleton UseCaseResult with no data, so every reference is the same instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object LocalOnlyMigratingDone : UseCaseResult
