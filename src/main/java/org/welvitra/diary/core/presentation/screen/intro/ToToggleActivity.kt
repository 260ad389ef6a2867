/*
 * Use-case result holding one id string; equality compares that id.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult

data class ToToggleActivity(val id: String): UseCaseResult
