package org.welvitra.diary.entity

import org.welvitra.diary.models.Todo

class OneTimeTodo(task: Todo): TodoEntity(task)
