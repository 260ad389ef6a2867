package org.welvitra.diary.entity

import org.welvitra.diary.R

object ToWrite: TodoSectionType(2,  R.drawable.ic_write_small)
