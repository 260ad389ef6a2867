/*
 * A data-free UseCaseResult singleton; a `when` can match it with `is` or by identity.
 */
package org.welvitra.diary.core.presentation.screen.entry

import component.architecture.UseCaseResult

object ToViewMode: UseCaseResult
