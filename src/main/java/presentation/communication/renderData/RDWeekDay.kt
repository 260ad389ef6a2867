/*
 * Serializable days of the week as singleton objects, Monday through Sunday.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDWeekDay {
    @Serializable
    object Monday : RDWeekDay()
    @Serializable
    object Tuesday : RDWeekDay()
    @Serializable
    object Wednesday : RDWeekDay()
    @Serializable
    object Thursday : RDWeekDay()
    @Serializable
    object Friday : RDWeekDay()
    @Serializable
    object Saturday : RDWeekDay()
    @Serializable
    object Sunday : RDWeekDay()
}
