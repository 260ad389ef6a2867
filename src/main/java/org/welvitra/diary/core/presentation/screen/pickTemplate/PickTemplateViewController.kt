package org.welvitra.diary.core.presentation.screen.pickTemplate

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.instance
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

class PickTemplateViewController(
        override val viewId: String,
        children: Map<String, ViewController<*, *>>,
        injector: DirectDI)
    : BaseKodeinViewController<PickTemplateViewState, PickTemplateCoordinator, PickTemplateEvent>(
        injector.instance<PickTemplateViewState>(),
        injector.instance<PickTemplateCoordinator>(),
        injector,
        children) {
    override fun PickTemplateViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(
                viewsScopeInjector: DirectDI,
                info: ViewInfo)
                : PickTemplateViewController {
            // Each call builds a separate Kodein container from the view info and the views-scope
            // injector.
            val kodein = PickTemplateKodeinProvider(info, viewsScopeInjector).kodein
            val kodeinDI = (kodein as DirectDIAware).directDI
            // The anonymous TypeReference keeps the controller's full type, so Kodein looks up the
            // matching binding.
            val kodeinType = typeToken(object : TypeReference<PickTemplateViewController>() {}.superType) as JVMTypeToken<PickTemplateViewController>
            // A null tag means the untagged controller binding is resolved.
            return kodeinDI.Instance(GenericJVMTypeTokenDelegate(kodeinType, PickTemplateViewController::class.java), null)
        }
    }
}
