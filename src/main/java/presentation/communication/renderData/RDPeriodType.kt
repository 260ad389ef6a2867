/*
 * Serializable sealed period choice with exactly two singleton variants, Week and Month.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
public sealed class RDPeriodType {

    @Serializable
    public object Week : RDPeriodType()

    @Serializable
    public object Month : RDPeriodType()
}
