/*
 * Activity for the about screen. It builds its Dagger component from the user-scope injector, then
 * in setupViews binds each row of the layout to a click action that opens a dialog, a web page or
 * the store listing. The coordinator and view state carry no data, so render is empty and all
 * behaviour lives in the click handlers. The only value read at runtime is the premium flag, which
 * is checked on each click of the group row.
 */
package org.welvitra.diary.screen.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.onClick

class AboutViewController: BaseActivity<AboutViewState, AboutCoordinator, AboutEvent, AboutInjector, AboutInjectorHolder>() {

    override val layoutRes: Int get() = R.layout.about_view
    override val darkTheme: Int get() = R.style.DarkTheme
    override val injectorHolderClass: Class<AboutInjectorHolder> get() = AboutInjectorHolder::class.java
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AboutInjector {
        // Builds the generated component, supplying the user-scope injector as its dependency.
        return DaggerAboutInjector.builder()
                .userScopeInjector(userScopeInjector)
                .build()
    }

    override fun inject(injector: AboutInjector) {
        injector.inject(this)
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        val version: TextView = requireViewById(R.id.app_version)
        // The version text is a literal, so it changes only when this line is edited.
        version.text = "4.11.1"

        val getDesktopApp: LinearLayout = requireViewById(R.id.getDesktopApp)
        getDesktopApp.onClick {
            Dialog.getDesktopApp(this)
        }

        val privacy: LinearLayout = requireViewById(R.id.privacy)
        privacy.onClick {
            val url = "https://policy.example/privacy-policy"
            // The privacy, page and translation rows each open their URL through an ACTION_VIEW
            // intent, leaving the choice of handling app to the system.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        val viewOnPlayStore: LinearLayout = requireViewById(R.id.view_on_play_store)
        viewOnPlayStore.onClick {
            Utils.openPlayStorePage(this)
        }

        val followOnFacebook: LinearLayout = requireViewById(R.id.follow_on_facebook)
        followOnFacebook.onClick {
            val url = "https://social.example/page/"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        val followOnInstagram: LinearLayout = requireViewById(R.id.followOnInstagram)
        followOnInstagram.onClick {
            val url = "https://photos.example/app/"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        val joinFacebookGroup:LinearLayout = requireViewById(R.id.joinFacebookGroup)
        joinFacebookGroup.onClick {
            // The preference editor and its premium flag are fetched on every click rather than
            // cached at setup.
            val preferenceEditor = injector.preferenceEditor()
            if (preferenceEditor.premium) {
                Dialog.facebookGroup(this, preferenceEditor)
            } else {
                // Non-premium users get the upgrade prompt instead, with text describing the group
                // and a plain cancel action.
                Dialog.upgradeToPremium(this, getString(R.string.join_the_facebook_vip_group_content), DialogAction.cancel())
            }
        }

        val translate = requireViewById<LinearLayout>(R.id.translate)
        translate.onClick {
            // The translation row first shows an explanatory dialog; the project page opens only
            // when the positive button is pressed.
            MaterialDialog.Builder(this)
                    .title(R.string.translate_to_your_language)
                    .content(R.string.translate_to_your_language_detail)
                    .positiveText(R.string.open_translation_project)
                    .onPositive { _, _ ->
                        val url = "https://translate.example/project/"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    .show()
        }

    }

    override fun handleError(error: Throwable) {
        // Any error passed here is rethrown rather than shown to the user.
        throw error
    }

    /**
     * Nothing to draw: the view state holds no fields of its own, and the result composer never
     * changes it.
     */
    override fun render(state: AboutViewState) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow finishes with the return transition, but the call still falls through
            // to super, whose result is returned for every item.
            ActivityCompat.finishAfterTransition(this)
        }
        return super.onOptionsItemSelected(item)
    }

}
