/*
 * Shows one intro slide from four resource ids stored in its arguments. newInstance writes the ids
 * into a Bundle. onCreate reads them into fields before the base onCreate runs. onViewCreated then
 * paints the background colour, loads the image through Glide and sets the title and description
 * text. The presenter, progress and render hooks are empty, so the slide holds no state beyond
 * those ids.
 */
package org.welvitra.diary.screen.intro

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import org.welvitra.diary.R
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.screen.base.OldBaseFragment
import org.welvitra.diary.screen.base.mvp.BasePresenter

class MyAppIntroFragment: OldBaseFragment<BasePresenter<*,*>>(){

    companion object {
        private val imageResKey = "imageRes"
        private val titleResKey = "titleRes"
        private val descriptionResKey = "descriptionRes"
        private val backgroundResKey = "backgroundRes"

        /**
         * These getters return the same strings as the private keys. That is why newInstance can
         * write with the getters while onCreate reads with the private fields.
         */
        val TITLE_RES_KEY: String
            get() = titleResKey
        val DESCRIPTION_RES_KEY: String
            get() = descriptionResKey
        val BACKGROUND_RES_KEY: String
            get() = backgroundResKey

        fun newInstance(imageRes: Int, titleRes: Int, descriptionRes: Int, backgroundRes: Int): MyAppIntroFragment {
            val fragment = MyAppIntroFragment()
            val bundle = Bundle()
            bundle.putInt(imageResKey, imageRes)
            bundle.putInt(TITLE_RES_KEY, titleRes)
            bundle.putInt(DESCRIPTION_RES_KEY, descriptionRes)
            bundle.putInt(BACKGROUND_RES_KEY, backgroundRes)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each field stays 0 until onCreate copies the matching argument in.
     */
    private var imageRes = 0
    private var titleRes = 0
    private var descriptionRes = 0
    private var backgroundRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // arguments!! throws if the fragment was created without newInstance. A missing key yields
        // 0 from getInt.
        imageRes = arguments!!.getInt(imageResKey)
        titleRes = arguments!!.getInt(titleResKey)
        descriptionRes = arguments!!.getInt(descriptionResKey)
        backgroundRes = arguments!!.getInt(backgroundResKey)
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutRes(): Int = R.layout.app_intro_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // backgroundRes is a colour resource id resolved against the activity, so the fragment
        // must be attached here.
        view.setBackgroundColor(ContextCompat.getColor(activity!!, backgroundRes!!))
        val builder = Glide.with(this).fromResource().load(imageRes)
        builder.into(view.findViewById<ImageView>(R.id.image))
        // requireViewById throws if the layout lacks the id, whereas the image lookup above uses
        // findViewById.
        view.requireViewById<TextView>(R.id.descriptionTitle).setText(titleRes!!)
        view.requireViewById<TextView>(R.id.description).setText(descriptionRes!!)
    }

    override fun inject() {

    }

    override fun render(state: ViewState) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showProgress(message: String?) {

    }

    override fun hideProgress() {

    }
}
