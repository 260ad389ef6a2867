package org.welvitra.diary.core.component.architecture

/**
 * The result of an execution of use case
 */

interface UseCaseResult
