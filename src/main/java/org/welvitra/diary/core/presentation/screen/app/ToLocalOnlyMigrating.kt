/*
 * Use case result carrying two plain integers, progress and total, with no checks on either value.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

data class ToLocalOnlyMigrating(val progress: Int, val total: Int): UseCaseResult
