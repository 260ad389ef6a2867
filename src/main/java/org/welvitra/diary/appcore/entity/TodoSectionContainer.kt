package org.welvitra.diary.appcore.entity

interface TodoSectionContainer: Entity {
    var todoSection: String?
}
