package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.UseCaseResult; one type under both names.
 */
typealias UseCaseResult = component.architecture.UseCaseResult
