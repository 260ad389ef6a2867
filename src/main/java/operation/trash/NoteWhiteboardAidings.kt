/*
 * Returns aidings from collectAidingWhiteboardSettings called with the cascade's entity.
 */
package operation.trash

import entity.Aiding

internal suspend fun CollectCascadeData.noteWhiteboardAidings(): List<Aiding> =
    collectAidingWhiteboardSettings(entity)
