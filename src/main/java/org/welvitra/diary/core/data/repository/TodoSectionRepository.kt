package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.TodoSection

interface TodoSectionRepository: Repository<TodoSection>
