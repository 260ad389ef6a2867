package org.welvitra.diary.core.entity

/**
 * An entity id as the event parsers cast it; the same alias as appcore's entity.Id.
 */
typealias Id = org.welvitra.diary.appcore.entity.Id
