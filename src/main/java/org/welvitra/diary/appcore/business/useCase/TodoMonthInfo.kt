package org.welvitra.diary.appcore.business.useCase

import java.util.HashMap
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * The HashMap keeps no key order, so callers must sort `dayInfos` themselves.
 */
data class TodoMonthInfo(val month: Int, val dayInfos: HashMap<Int, TodoSection>)
