/*
 * Runs a four-slide onboarding intro with the status bar and skip button hidden. Each slide is a
 * MyAppIntroFragment built from an image, title, description and background colour resource.
 * onCreate also writes first_start = false to shared preferences, so the flag is cleared as soon
 * as the intro opens, not when the user finishes it. Pressing done opens the sign-in screen.
 */
package org.welvitra.diary.screen.intro

import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.ImageButton
import com.github.paolorotolo.appintro.AppIntro2
import org.welvitra.diary.R
import org.welvitra.diary.screen.login.LogInViewController
import org.welvitra.diary.utils.extensionFunction.setImageDrawableCompat

class MyAppIntro : AppIntro2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatusBar(false)
        showSkipButton(false)
        addSlide(MyAppIntroFragment.newInstance(R.drawable.app_intro_1, R.string.app_intro_1_title, R.string.app_intro_1_description, R.color.app_intro_1))
        addSlide(MyAppIntroFragment.newInstance(R.drawable.app_intro_2, R.string.app_intro_2_title, R.string.app_intro_2_description, R.color.app_intro_2))
        addSlide(MyAppIntroFragment.newInstance(R.drawable.app_intro_3, R.string.app_intro_3_title, R.string.app_intro_3_description, R.color.app_intro_3))
        addSlide(MyAppIntroFragment.newInstance(R.drawable.app_intro_4, R.string.app_intro_4_title, R.string.app_intro_4_description, R.color.app_intro_4))
        (doneButton as ImageButton).setImageDrawableCompat(R.drawable.ic_done_app_intro)

        //change first start to false
        getSharedPreferences("preference_default", 0).edit().putBoolean("first_start", false).apply()
    }


    override fun onDonePressed(currentFragment: Fragment?) {
        startActivity(LogInViewController.signIn(this))
        // Finishing removes the intro from the back stack, so pressing back on sign-in does not
        // return here.
        finish()
    }

    /**
     * Only delegates to the base class; slide changes need no extra handling.
     */
    override fun onSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {
        super.onSlideChanged(oldFragment, newFragment)
    }
}
