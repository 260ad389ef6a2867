/*
 * Use-case result with no data, where each instance is distinct and compares by identity.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult

class StopMultipleChoiceMode: UseCaseResult
