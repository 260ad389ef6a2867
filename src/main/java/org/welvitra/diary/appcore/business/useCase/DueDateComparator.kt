/*
 * Orders UITask values by their dueDate, passing both dates to the wrapped comparator unchanged.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UITask

class DueDateComparator(private val comparator: Comparator<Any?>) : Comparator<UITask> {
    override fun compare(o1: UITask, o2: UITask): Int {
        return comparator.compare(o1.dueDate, o2.dueDate)
    }
}
