/*
 * Render-data kinds of task instance: three persisted variants grouped under Persisted, plus an
 * anticipated one.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskInstanceType {
    sealed class Persisted : RDTaskInstanceType() {
        object Base : Persisted()
        object Auto : Persisted()
        object Custom : Persisted()
    }
    object Anticipated : RDTaskInstanceType()
}
