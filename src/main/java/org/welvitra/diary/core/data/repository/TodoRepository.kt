package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Todo

interface TodoRepository: Repository<Todo>
