/*
 * Returns aidings from collectAidingOutlineSettings called with the cascade's entity.
 */
package operation.trash

import entity.Aiding

internal suspend fun CollectCascadeData.noteOutlineAidings(): List<Aiding> =
    collectAidingOutlineSettings(entity)
