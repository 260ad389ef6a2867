/*
 * Holds the reorder screen's model, query spec and current item list, and triggers a content
 * render when the list is replaced.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.UIOrderable
import org.welvitra.diary.core.data.repository.QuerySpec

class ReorderViewState(
	model: EntityModel<out Orderable>,
	val querySpec: QuerySpec,
	var items: List<UIOrderable<out Orderable>> = emptyList()
) : ViewState() {
	val model: EntityModel<Orderable> = model

	override fun reset() {
		super.reset()
	}

	/**
	 * apply returns this same instance, so the result composer hands back the mutated state rather
	 * than a copy.
	 */
	fun itemsUpdated(list: List<UIOrderable<out Orderable>>) = apply {
		items = list
		renderContent()
	}


}
