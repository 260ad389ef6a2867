package entity.support.tracker

import entity.HasId

/**
 * Both when expressions in TrackerSummationKt are exhaustive over these variants, so a new variant
 * must be handled in getUnit and checkValidity.
 */
sealed class TrackerSummation(
    override val id: String
): HasId {
    data class SumOf( // sum of values of a field in each tracker record in wanted interval
        override val id: String,
        val field: String
    ): TrackerSummation(id)

    data class AverageOf(
        override val id: String,
        val field: String
    ): TrackerSummation(id)
    data class MaxOf(
        override val id: String,
        val field: String
    ): TrackerSummation(id)
    data class MinOf(
        override val id: String,
        val field: String
    ): TrackerSummation(id)
    data class LatestOf(
        override val id: String,
        val field: String
    ): TrackerSummation(id)

    /**
     * Here unit is a unit id given directly, not read from a field.
     */
    data class SumOfFields( // sum of values of one or more fields in tracker record in wanted interval, each element's value is multiplied by its factor
        override val id: String,
        val title: String,
        val elements: List<TrackerSummationElement>,
        val unit: String,
        val latestValuesOnly: Boolean
    ): TrackerSummation(id)
}
