/*
 * Applies drawer results to the view state. A successful Query shows its items for its model, and
 * every other result goes to the base class's handling.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

class DrawerResultComposer(viewState: DrawerViewState): BaseResultComposer<DrawerViewState>(viewState) {
	override fun updateState(result: Result, state: DrawerViewState): DrawerViewState = when (result) {
		is DrawerEventComposer.Query.Success<*> -> state.show(result.model as EntityModel<out DetailItem>, result.items as List<DetailItem>)
		else -> super.updateState(result, state)
	}
}
