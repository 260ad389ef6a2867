package org.welvitra.diary.entity

import org.welvitra.diary.R

object NumberTracker: TodoSectionType(5, R.drawable.ic_about) {

}
