package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

// Result of a failed local-only migration, with whether it can be retried.
data class LocalOnlyMigratingFailed(
    val error: String,
    val retryable: Boolean,
) : UseCaseResult
