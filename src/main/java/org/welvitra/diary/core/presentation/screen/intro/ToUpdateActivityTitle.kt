/*
 * Use-case result pairing an id with a title; equality compares both fields.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult

data class ToUpdateActivityTitle(val id: String, val title: String): UseCaseResult {
}
