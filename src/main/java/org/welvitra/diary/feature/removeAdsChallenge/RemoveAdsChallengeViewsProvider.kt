/*
 * Holds the views the challenge controller shows and hides: the progress area and bar, text
 * labels, the action button and the container the ask-for-challenge layout is inflated into. The
 * root view and activity go to BaseViewsProvider.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity

class RemoveAdsChallengeViewsProvider(
        val progressParent: View,
        val progressBar: NumberProgressBar,
        val completedForToday: TextView,
        val remain: TextView,
        val askForChallengeViewContainer: AskForChallengeViewContainer,
        val status: TextView,
        val button: Button,
        view: ViewGroup, activity: BaseActivity<*, *, *, *, *>) : BaseViewsProvider(view, activity)
