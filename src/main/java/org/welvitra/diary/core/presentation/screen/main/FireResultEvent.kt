/*
 * Main-screen event that wraps a single use-case result and carries the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class FireResultEvent(val result: UseCaseResult): MainEvent()
