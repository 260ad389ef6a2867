/*
 * Use-case result that carries one DateTimeDate and nothing else.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.DateTimeDate

class DateSelected(val date: DateTimeDate) : UseCaseResult
