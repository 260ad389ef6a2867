/*
 * Update function that replaces the stored units list wholesale with the use case's newUnits and
 * keeps the other Units fields through copy.
 */
package business.useCase

import entity.support.aiding.AidingInfo

internal class SaveUnitsUpdateLambda(
        private val units: AidingUseCase.SaveUnits
) : ((AidingInfo.Units) -> Any?) {

    override fun invoke(oldUnits: AidingInfo.Units): AidingInfo.Units {
	    return oldUnits.copy(units = units.newUnits)
    }
}
