/*
 * Shows a bottom sheet that cannot be cancelled and confirms the user's community location in the
 * language tied to that location; a "yes" leads to the location search screen. newInstance packs
 * the location and list position into the arguments, and onCreate restores them, falling back to
 * the location stored in UserSharedPref. In onViewCreated a language id is chosen, setAppLocale
 * maps it to a locale code and updateViews fills the texts from that locale's resources. The
 * button handlers and onDestroyView share isUserDismissedInitiated so that a teardown without a
 * button press is reported as a "no", and DismissibleManager registration is added when the dialog
 * is created and removed on each exit path.
 */
package com.sylalix.mobile.home.others

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.community.model.CommunityLocation
import com.sylalix.mobile.customviews.LocaleHelper
import com.sylalix.mobile.databinding.LocationSelectionConfirmationDialogueBinding
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager
import com.sylalix.mobile.personal.LocationSearchActivity
import com.sylalix.mobile.preferences.CountrySharedPreference

class LocationConfirmationBottomSheetDialogue: BottomSheetDialogFragment(), Dismissible {

    val PAGE_NAME = "location_change_bottom_sheet"
    /**
     * Must be set in onCreate before onViewCreated or navigateToLocationScreen reads it, which
     * requires the fragment to have arguments, as newInstance provides.
     */
    private lateinit var communityLocation: CommunityLocation
    private var playPosition = 0

    private lateinit var viewBinding: LocationSelectionConfirmationDialogueBinding
    private var yesCallback: (() -> Unit)? = null
    private var noCallback: (() -> Unit)? = null

    private var isUserDismissedInitiated = false

    companion object {
        fun newInstance(communityLocation: CommunityLocation, playPosition: Int): LocationConfirmationBottomSheetDialogue {
            val fragment = LocationConfirmationBottomSheetDialogue()

            val args = Bundle()
            args.putParcelable("community.location.object", communityLocation)
            args.putInt("post.position.in.list", playPosition)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The search screen is started through the activity with request code 23432, so the result
     * arrives in the activity's onActivityResult and not in this fragment. The extras carry the
     * current location, the list position and this page's name as both page.name and
     * origin_previous, and the sheet then closes itself.
     */
    private fun navigateToLocationScreen() {
        val locationSearchScreen = Intent(activity, LocationSearchActivity::class.java)
        locationSearchScreen.putExtra("class.name", "community.edit.location")
        locationSearchScreen.putExtra("community.location.object", communityLocation)
        locationSearchScreen.putExtra("post.position.in.list", playPosition)
        locationSearchScreen.putExtra("page.name", PAGE_NAME)
        locationSearchScreen.putExtra("origin_previous", PAGE_NAME)
        requireActivity().startActivityForResult(locationSearchScreen, 23432)
        dismissAllowingStateLoss()
    }

    // Maps the app language id to the locale used for the dialogue texts
    private fun setAppLocale(appLanguageId: String, title: TextView, subTitle: TextView, mandalName: TextView) {
        // For example, id "3" gives "hi" and "7" gives "bn", while any id outside 2 to 9, such as
        // "1", falls back to "en".
        when (appLanguageId.toInt()) {
            2 -> {
                updateViews("te", title, subTitle, mandalName)
            }
            3 -> {
                updateViews("hi", title, subTitle, mandalName)
            }
            4 -> {
                updateViews("ta", title, subTitle, mandalName)
            }
            5 -> {
                updateViews("kn", title, subTitle, mandalName)
            }
            6 -> {
                updateViews("ml", title, subTitle, mandalName)
            }
            7 -> {
                updateViews("bn", title, subTitle, mandalName)
            }
            8 -> {
                updateViews("mr", title, subTitle, mandalName)
            }
            9 -> {
                updateViews("gu", title, subTitle, mandalName)
            }
            else -> {
                updateViews("en", title, subTitle, mandalName)
            }
        }
    }

    private fun trackEvents(buttonClicked: Boolean) {
        val bundle = Bundle()
        bundle.putString("post_position", playPosition.toString())
        if(buttonClicked) {
            AnalyticsHelper.getInstance().logEvent("trk_location_change_bottomsheet_yes", bundle)
        } else {
            AnalyticsHelper.getInstance().logEvent("trk_location_change_bottomsheet_no", bundle)
        }
    }

    private fun updateViews(localeName: String, title: TextView, subTitle: TextView, mandalName: TextView ) {
        // Strings are read from a context reconfigured to the chosen locale instead of the
        // fragment's own, so the sheet can appear in a language other than the app's. If setLocale
        // returns null, the layout keeps its default texts.
        val localeContext = LocaleHelper.setLocale(requireContext(), localeName)
        localeContext?.let {
            val localeRes = localeContext.resources
            var mandalNameLocal: String? = null
            // An empty location name leaves mandalNameLocal null, which clears the mandal name
            // view.
            if (!TextUtils.isEmpty(communityLocation.name)) {
                mandalNameLocal = communityLocation.name
            }
            title.text = localeRes.getString(R.string.welcome)
            mandalName.text = mandalNameLocal
            subTitle.text = localeRes.getString(R.string.changeLocation_sub_text)
        }
    }

    override fun dismiss() {
        DismissibleManager.remove(this)
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
           // The location passed to newInstance takes priority, and without one the user's stored
           // location is used. If that is also null, the !! below throws.
           var communityLocationObject = it.getParcelable<CommunityLocation>("community.location.object")
            if(communityLocationObject == null) {
                communityLocationObject = UserSharedPref.getInstance().communityLocation
            }
            communityLocation =  communityLocationObject!!
            playPosition = it.getInt("post.position.in.list")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DismissibleManager.add(this)
        // With both flags off, back presses and outside touches do not close the sheet, so only
        // the buttons end it from here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = LocationSelectionConfirmationDialogueBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // A teardown not started by a button, such as a dismissal from elsewhere, is reported
        // through noCallback.
        if(isUserDismissedInitiated.not()) {
            noCallback?.invoke()
        }
        DismissibleManager.remove(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to the country preference's language id, and a non-empty languageId on the
        // location overrides it.
        var communityLocationLanguage = CountrySharedPreference.getInstance().languageId.toString()
        val title =  viewBinding.title
        val subTitle =  viewBinding.subTitle
        val mandalName =  viewBinding.mandalName
        if(!TextUtils.isEmpty(communityLocation.languageId)) {
            communityLocationLanguage = communityLocation.languageId.toString()
        }
        setAppLocale(communityLocationLanguage, title, subTitle, mandalName)

        viewBinding.clickNo.setOnClickListener {
            isUserDismissedInitiated = true
            this@LocationConfirmationBottomSheetDialogue.dismissAllowingStateLoss()
            DismissibleManager.remove(this)
            trackEvents(false)
            noCallback?.invoke()
        }

        viewBinding.clickYes.setOnClickListener {
            // Set first because navigateToLocationScreen dismisses the sheet, and the
            // onDestroyView that follows must not also report a "no".
            isUserDismissedInitiated = true
            navigateToLocationScreen()
            DismissibleManager.remove(this)
            trackEvents(true)
            yesCallback?.invoke()
        }

    }

    /**
     * Stores both callbacks before showing, taking the yes callback under the parameter name
     * yesCllback. When the manager is destroyed, the sheet is not shown and neither callback runs,
     * and exceptions thrown while showing are printed and swallowed.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        yesCllback: (() -> Unit)? = null,
        noCallback: (() -> Unit)? = null
    ) {
        this.yesCallback = yesCllback
        this.noCallback = noCallback

        try {
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
