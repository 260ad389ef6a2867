/*
 * Shared singleton throwable whose name is its own class name.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.ThrowableWithName

object SectionIntervalLargerThanRepeatIntervalException: ThrowableWithName("SectionIntervalLargerThanRepeatIntervalException")
