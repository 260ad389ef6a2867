package org.welvitra.diary.core.entity

interface TodoSectionContainer : Entity {
    var todoSection: ID?
}
