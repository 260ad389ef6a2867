/*
 * A singleton UseCaseResult with no fields, usable as a plain marker result.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import component.architecture.UseCaseResult

object Purchased: UseCaseResult
