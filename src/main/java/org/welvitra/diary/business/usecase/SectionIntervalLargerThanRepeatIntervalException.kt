/*
 * A single shared exception instance with no message, signalling an interval conflict.
 */
package org.welvitra.diary.business.usecase

object SectionIntervalLargerThanRepeatIntervalException : Exception()
