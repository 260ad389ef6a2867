/*
 * Defines a closed, serializable set of five stage filter choices, each a singleton object that
 * kotlinx.serialization can encode.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Being sealed, exhaustive when expressions over it need no else branch.
 */
@Serializable
sealed class RDTaskStageFilterOption {
    @Serializable object Idea                        : RDTaskStageFilterOption()
    @Serializable object Todo                        : RDTaskStageFilterOption()
    @Serializable object Active                      : RDTaskStageFilterOption()
    @Serializable object Inactive                    : RDTaskStageFilterOption()
    @Serializable object Finalized                   : RDTaskStageFilterOption()
}
