/*
 * Shows a non-full-screen dialog with a searchable template list and reports the first template
 * the user taps. getInjector builds a PickTemplateInjector on the user-scope component, and that
 * injector supplies the nested TemplatesListViewController. bindView attaches the nested
 * controller to this dialog's recycler view, and unbindView detaches it before the base class
 * unbinds. Edits to the search field become UpdateSearchKeyEvent values, returned as this screen's
 * view events. Callers subscribe through onPickingResult; a tap emits the template, completes the
 * stream and dismisses the dialog.
 */
package org.welvitra.diary.screen.pickTemplate

import android.content.Context
import android.os.Bundle
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.add_item_no_contrain_layout.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateEvent
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.UpdateSearchKeyEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.templatesList.TemplatesListViewController
import org.welvitra.diary.feature.templatesList.TemplatesListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.onClick

class PickTemplateViewController: BaseDialogFragment<PickTemplateCoordinator, PickTemplateViewState, PickTemplateEvent, PickTemplateInjector, PickTemplateInjectorHolder>() {
    override val layoutRes: Int = R.layout.add_item_no_contrain_layout

    override val fullScreen: Boolean = false

    override val injectorHolderClass: Class<PickTemplateInjectorHolder>
        get() = PickTemplateInjectorHolder::class.java

    /**
     * A PublishSubject does not replay values, so callers must subscribe to onPickingResult before
     * the user can tap a template.
     */
    private val resultSubject = PublishSubject.create<Template>()

    /**
     * The Maybe succeeds with the tapped template. The Done button only dismisses and never
     * completes the subject, so in that case this Maybe stays pending.
     */
    fun onPickingResult(): Maybe<Template> = resultSubject.firstElement()

    @Inject lateinit var templatesListViewController: TemplatesListViewController

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        // Relies on the injected templatesListViewController, so injection has to run before
        // bindView.
        templatesListViewController.bindView(
                TemplatesListViewsProvider(
                        recycler_view,
                        viewsProvider.parentView,
                        viewsProvider.activity
                ))
        // The subject emits and then completes, so the Maybe resolves with exactly this template
        // before the dialog closes.
        templatesListViewController.doOnClick = {
            resultSubject.onNext(it)
            resultSubject.onComplete()
            dismiss()
        }
        templatesListViewController.doOnLongClick = {
            LoggerImpl.e { "PickTemplateViewController setupViews: $it" }
        }
    }

    override fun setupViews() {
        recycler_view
                .run {
                    layoutManager = LinearLayoutManagerWrapper(activityHost as Context)
                }
        done.onClick {
            dismiss()
        }
        addButton.onClick {
            // Opening the new-template screen leaves this dialog open behind it.
            Navigator.newTemplate(activityHost as Context)
        }
        search_edit_text.hint = getString(R.string.search_template_hint)
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out PickTemplateEvent>> = arrayListOf(
            search_edit_text
                    .textChanges()
                    .skipInitialValue()
                    .map {UpdateSearchKeyEvent(it.toString())}
    )

    override fun handleError(error: Throwable) {
        throw error
    }

    override fun render(state: PickTemplateViewState) {
        with(state) {
            renderContent
        }
    }

    override fun unbindView() {
        // The nested controller is released first, which is the reverse of the order used in
        // bindView.
        templatesListViewController.unbindView()
        super.unbindView()
    }

    companion object {
        fun newInstance(): PickTemplateViewController {
            return PickTemplateViewController().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun inject(injector: PickTemplateInjector) {
        injector.inject(this)
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): PickTemplateInjector {
        return DaggerPickTemplateInjector.builder()
                .userScopeInjector(userScopeInjector)
                .build()
    }
}
