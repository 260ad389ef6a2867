package org.welvitra.diary.business.usecase

import org.welvitra.diary.entity.TodoSectionEntity

/**
 * Holds the caller's HashMap itself, uncopied, so later changes to it show here.
 */
class TodoMonthInfo (val month: Int, val dayInfos:  HashMap<Int, TodoSectionEntity>) {

}
