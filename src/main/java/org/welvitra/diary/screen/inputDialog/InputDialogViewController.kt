/*
 * Shows the input dialog as a non-full-screen dialog fragment and connects it to its Dagger graph.
 * getInjector builds the component from the user-scope injector, and inject fills this fragment's
 * fields from that component. render receives each view state.
 */
package org.welvitra.diary.screen.inputDialog

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import androidx.core.os.bundleOf
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.dagger2.user.UserScopeInjector

class InputDialogViewController: BaseDialogFragment<InputDialogCoordinator, InputDialogViewState, InputDialogEvent, InputDialogInjector, InputDialogInjectorHolder>() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle and shows it under the tag
         * "InputDialog" in the activity's support fragment manager.
         */
        fun start(activity: FragmentActivity) {
            val controller = InputDialogViewController().apply {
                arguments = bundleOf()
            }
            controller.show(activity.supportFragmentManager, "InputDialog")
        }
    }

    override val layoutRes: Int = R.layout.dialog_input
    override val fullScreen = false
    override val injectorHolderClass = InputDialogInjectorHolder::class.java

    override fun setupViews() {

    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)

    }

    override fun render(state: InputDialogViewState) {
        // The when has only an else branch, so every renderContent value is ignored.
        when (state.renderContent) {
            else -> {}
        }
    }

    /**
     * Rethrows any error, so it propagates up the call stack.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * Passes the user-scope injector twice: once as the component dependency and once into
     * InputDialogModule's constructor.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): InputDialogInjector {
        return DaggerInputDialogInjector.builder()
                .userScopeInjector(userScopeInjector)
                .inputDialogModule(InputDialogModule(userScopeInjector))
                .build()
    }

    override fun inject(injector: InputDialogInjector) {
        injector.inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
