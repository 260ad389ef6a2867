/*
 * Section type with code 3, shown with the about drawable.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.R

object SingleChoice: TodoSectionType(3,  R.drawable.ic_about)
