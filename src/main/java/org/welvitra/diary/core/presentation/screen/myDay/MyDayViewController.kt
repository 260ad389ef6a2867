/*
 * Builds the MyDay screen controller from a ViewControllerInfo whose configs travel as a
 * serialized string. viewInfo writes that string and newInstance reads it back. The controller's
 * state reaches the base class as a map taken from its render-data form.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.myDay.MyDayConfigs
import serializable.MyDayConfigsSerializable
import serializable.toSerializable
import utils.extend

class MyDayViewController(
	override val id: ViewControllerId,
	children: Map<ViewControllerId, ViewController<*,*>>,
	injector: DirectDI
) : BaseKodeinViewController<MyDayViewState, MyDayCoordinator, MyDayEvent>(injector.instance(), injector.instance(), injector, children){

	/**
	 * The map comes from the render-data form, so its date keys are strings.
	 */
	override fun MyDayViewState.toMap(): Map<String, Any?> {
		return toRD().toMap()
	}

	companion object {
		/**
		 * The serialized configs fill both string arguments.
		 */
		fun viewInfo(configs: MyDayConfigs) = ViewControllerInfo(
			"MyDay",
			configs.toSerializable().stringify(),
			configs.toSerializable().stringify()
		)

		fun newInstance(info: ViewControllerInfo, injector: DirectDI): MyDayViewController {
			val id = info.id
			val configs = info.getConfigs()
			// The configs are parsed with the same serializer that viewInfo used, and a null from
			// toMyDayConfigs throws at !!. The module is built for this id and configs and then
			// extended with the parent injector, so the resolved controller gets both.
			val kodein = MyDayModule(id, MyDayConfigsSerializable.serializer().parse(configs).toMyDayConfigs()!!, injector.instance()).module.extend(injector)
			return kodein.instance()
		}
	}
}
