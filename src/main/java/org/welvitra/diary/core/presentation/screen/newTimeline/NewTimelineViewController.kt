/*
 * Builds and wires the new-timeline screen controller. scoped packs a timeline scope into a
 * ViewControllerInfo with serialized configs, and newInstance later reads those configs back,
 * builds a NewTimelineModule on top of the given injector and resolves the controller from it. The
 * controller turns its view state into a map through the render-data form.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import component.architecture.TimelineScope

import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs

import serializable.TimelineConfigsSerializable
import serializable.toSerializable

import utils.extend

class NewTimelineViewController (
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI) :
    BaseKodeinViewController<NewTimelineViewState, NewTimelineCoordinator, NewTimelineEvent>(
        injector.directDI.instance(),
        injector.directDI.instance(),
        injector,
        parentViewControllerId = parentViewControllerId
) {

    /**
     * Goes through RDNewTimelineState, so the map holds only what toRD copies; limit and searchKey
     * are not part of it.
     */
    override fun NewTimelineViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun scoped(scope: TimelineScope): ViewControllerInfo {
            // Falls back to a freshly generated id when the scope has no name, so each call for an
            // unnamed scope yields a different value.
            return ViewControllerInfo("NewTimeline", TimelineConfigs(scope, null).toSerializable().stringify(), scope.name?: IdGenerator.newId())
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): NewTimelineViewController {
            //do dependency injection, create necessary components and return an instance
            info.apply {
                // Must read the format written by scoped, which serializes TimelineConfigs through
                // toSerializable.
                val configs = getConfigs(TimelineConfigsSerializable.serializer()).toTimelineConfigs()
                // The module is merged with the caller's injector through extend, and the
                // controller is resolved from that combined container rather than constructed
                // here.
                return NewTimelineModule(
                        viewControllerId = id,
                        parentViewControllerId = parent,
                        configs = configs).module.extend(injector).directDI.instance()
            }
        }
    }

}
