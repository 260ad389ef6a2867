package org.welvitra.diary.appcore.entity

/**
 * Person ids, a mutable list; no people means an empty list. The same interface as core's, which this package's entities implement.
 */
typealias PeopleContainer = org.welvitra.diary.core.entity.PeopleContainer
