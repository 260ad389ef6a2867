package org.welvitra.diary.core.component.architecture

/**
 * Single shared instance for a result that carries no data.
 */
object EmptyResult: UseCaseResult
