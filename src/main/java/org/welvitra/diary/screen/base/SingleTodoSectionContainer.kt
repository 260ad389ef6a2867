package org.welvitra.diary.screen.base

interface SingleTodoSectionContainer: TodoSectionsContainer {
}
