package org.welvitra.diary.appcore.entity.support

/**
 * Int value 2 must match TO_WRITE, which fromIntValue maps back here.
 */
object ToWrite: TodoSectionType(2)
