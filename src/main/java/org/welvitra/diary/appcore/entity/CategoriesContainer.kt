package org.welvitra.diary.appcore.entity

/**
 * Category ids. The same interface as core's, which this package's entities implement.
 */
typealias CategoriesContainer = org.welvitra.diary.core.entity.CategoriesContainer
