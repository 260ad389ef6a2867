package org.welvitra.diary.entity

import org.welvitra.diary.R

/**
 * A single shared instance with section code 1.
 */
object CheckToFinish: TodoSectionType(1, R.drawable.ic_check_or_dismiss)
