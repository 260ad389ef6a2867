package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.LoadEntitySuccess; one type under both names.
 */
typealias LoadEntitySuccess<T> = component.architecture.LoadEntitySuccess<T>
