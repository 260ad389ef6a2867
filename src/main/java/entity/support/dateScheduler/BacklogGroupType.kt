package entity.support.dateScheduler

/**
 * Each object shares its name with a BacklogGroup variant.
 */
sealed class BacklogGroupType {
    data object ByArea : BacklogGroupType()
    data object ByTarget : BacklogGroupType()
    data object ByJourney : BacklogGroupType()
    data object ByBlock : BacklogGroupType()
}
