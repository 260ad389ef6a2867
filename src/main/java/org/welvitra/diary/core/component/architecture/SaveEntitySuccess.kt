package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.SaveEntitySuccess; one type under both names.
 */
typealias SaveEntitySuccess<T> = component.architecture.SaveEntitySuccess<T>
