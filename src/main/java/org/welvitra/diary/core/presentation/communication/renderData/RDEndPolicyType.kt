/*
 * Three singleton cases used as render data for habit end policy types.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDEndPolicyType {
    object NoEnding : RDEndPolicyType()
    object NumberOfSuccess : RDEndPolicyType()
    object ByEndDate : RDEndPolicyType()
}
