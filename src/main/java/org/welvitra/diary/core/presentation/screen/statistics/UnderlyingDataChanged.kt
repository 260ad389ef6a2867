/*
 * A singleton use-case result carrying no data, signalling changed underlying data.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import component.architecture.UseCaseResult

object UnderlyingDataChanged: UseCaseResult
