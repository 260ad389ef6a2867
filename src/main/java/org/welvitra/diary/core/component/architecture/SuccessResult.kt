package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.SuccessResult; one type under both names.
 */
typealias SuccessResult = component.architecture.SuccessResult
