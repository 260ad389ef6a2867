/*
 * Controller for the Set Mood screen. newInstance reads launch parameters from ViewControllerInfo
 * and builds a SetMoodModule from them. It combines that module with the views-scope injector and
 * resolves the controller from the result. The controller then takes its state and coordinator
 * from that same injector.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.FeelDataSerializable
import serializable.MoodAndFeelsSerializable
import utils.extend

class SetMoodViewController(override val id: ViewControllerId, injector: DirectDI):
        BaseKodeinViewController<SetMoodViewState, SetMoodCoordinator, SetMoodEvent>(
                injector.instance(), injector.instance(), injector
        ) {

    /**
     * The state is first converted with toRD, and that object's map is what the base controller
     * receives.
     */
    override fun SetMoodViewState.toMap(): Map<String, Any?> =
            toRD().toMap()

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): SetMoodViewController {
            val id = info.id
            // The currentMoodAndFeels key is optional. When it is missing, initialValue is null;
            // otherwise the string is parsed as MoodAndFeelsSerializable and converted.
            val initialValue = info.getStringNullable("currentMoodAndFeels")?.let { parse(MoodAndFeelsSerializable.serializer(), it) }?.toMoodAndFeels()
            // defaultFeels is read as a list of serialized strings, and each one is parsed into a
            // FeelData. A missing key yields an empty list.
            val defaultFeels = (info.params["defaultFeels"] as List<String>?)
                    ?.map { parse(FeelDataSerializable.serializer(), it).toFeelData() }
                    ?: listOf()
            val module = SetMoodModule(id, initialValue, defaultFeels)
            // The returned controller is resolved from the extended injector, so its bindings come
            // from this module.
            val injector = module.module.extend(viewsScopeInjector)
            return injector.instance()
        }
    }
}
