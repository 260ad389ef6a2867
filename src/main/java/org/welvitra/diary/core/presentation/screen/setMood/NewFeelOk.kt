package org.welvitra.diary.core.presentation.screen.setMood

import component.architecture.UseCaseResult
import entity.Feel

/**
 * Use case result that wraps one Feel; as a data class, equality compares that Feel.
 */
data class NewFeelOk constructor(val feel: Feel): UseCaseResult
