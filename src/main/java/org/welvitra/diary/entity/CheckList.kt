package org.welvitra.diary.entity

import org.welvitra.diary.R

/**
 * A single shared instance with section code 4.
 */
object CheckList: TodoSectionType(4, R.drawable.ic_about)
