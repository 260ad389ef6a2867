package org.welvitra.diary.appcore.entity

/**
 * An entity holding photos, one (PhotoContainer) or several (PhotosContainer). The same interface as core's, which this package's entities implement.
 */
typealias HasPhoto = org.welvitra.diary.core.entity.HasPhoto
