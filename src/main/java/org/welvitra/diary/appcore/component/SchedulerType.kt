/*
 * Four singleton thread kinds; because the class is sealed, a when over them needs no else.
 */
package org.welvitra.diary.appcore.component

sealed class SchedulerType {
    object Sync : SchedulerType()
    object UI : SchedulerType()
    object IO : SchedulerType()
    object Computation : SchedulerType()
}
