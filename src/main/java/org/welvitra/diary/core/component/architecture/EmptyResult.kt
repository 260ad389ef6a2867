package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.EmptyResult; one type under both names.
 */
typealias EmptyResult = component.architecture.EmptyResult
