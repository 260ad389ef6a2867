package org.welvitra.diary.core.component.architecture

/**
 * Lets consumers read the Throwable of any error result without knowing its concrete class.
 */
interface ErrorResultInterface: UseCaseResult {
    val error: Throwable
}
