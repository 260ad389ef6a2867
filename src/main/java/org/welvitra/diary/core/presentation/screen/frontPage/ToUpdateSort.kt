/*
 * Use-case result carrying the new creation-date sort direction, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult

data class ToUpdateSort(val dateCreatedDescending: Boolean): UseCaseResult
