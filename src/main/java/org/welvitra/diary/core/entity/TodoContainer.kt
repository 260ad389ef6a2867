package org.welvitra.diary.core.entity

interface TodoContainer : Entity {
    var todo: ID?
}
