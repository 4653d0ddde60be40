package com.sylalix.mobile.capturephonenumber.views.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.R
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics
import com.sylalix.mobile.capturephonenumber.viewmodel.CapturePhoneNumberViewModel
import com.sylalix.mobile.capturephonenumber.views.bottomsheetdialog.CapturePhoneNumberBottomSheetDialog
import com.sylalix.mobile.databinding.ActivityCapturePhoneNumberBinding
import com.sylalix.mobile.utils.Util
import java.util.Locale

/**
 * Activity acts as a dialog that holds CapturePhoneNumberBottomSheetDialog bottom sheet
 */
class CapturePhoneNumberActivity : BaseAppCompatActivity() {

    private lateinit var viewModel: CapturePhoneNumberViewModel

    private lateinit var binding: ActivityCapturePhoneNumberBinding

    private fun initViewModelStates() {
        // The ViewModel is scoped to this activity, so the fragments that read it via
        // requireActivity() get the same instance and the same sourcePage.
        viewModel = ViewModelProvider(this).get(CapturePhoneNumberViewModel::class.java)
        if (intent != null) {
            // sourcePage stays null when the "source.page" extra is absent, and that null reaches
            // the open event as is.
            viewModel.sourcePage = intent.getStringExtra("source.page")
        }
        // Runs on every onCreate, but the open event fires and a new sheet is shown only when no
        // sheet was restored from saved state.
        if (supportFragmentManager.findFragmentByTag("CapturePhoneNumberBottomSheetDialog") == null) {
            PhoneNumberAnalytics.sendOnOpenEvent(viewModel.sourcePage)
            openBottomSheet()
        }
    }

    /**
     * Function used to launch the Nav Graph host in the Bottom Sheet
     * which handles the navigation for fetching phone number and verifying the fetched number
     */
    private fun openBottomSheet() {
        // show() commits a fragment transaction, so a sheet is not added to an activity that is
        // already finishing.
        if (!isFinishing) {
            if (supportFragmentManager != null) {
                val capturePhoneNumberBottomSheetDialog =
                    CapturePhoneNumberBottomSheetDialog()
                capturePhoneNumberBottomSheetDialog.show(
                    supportFragmentManager,
                    "CapturePhoneNumberBottomSheetDialog"
                )
            }
        }
    }

    /**
     * Back is swallowed here, so the activity only closes through the fragments' close methods or
     * the sheet's onCancel.
     */
    override fun onBackPressed() {}

    /**
     * Function used to support secondary language
     */
    override fun attachBaseContext(newBase: Context?) {
        // The locale must be applied before super.attachBaseContext, because
        // applyOverrideConfiguration fails once resources have been read.
        val str = Util.getLocalizationString()
        val locale = Locale(str)
        // Also sets the JVM default, so Locale-dependent formatting follows the chosen language.
        Locale.setDefault(locale)
        val configuration =
            AppContext.getInstance().resources.configuration
        configuration.setLocale(locale)
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun getPageName(): String {
        return "phone_number_view"
    }

    override fun getScreenName(): String {
        return "phone_number_view"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_phone_number)
        // Portrait is forced on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = ActivityCapturePhoneNumberBinding.inflate(layoutInflater)
        initViewModelStates()
    }

}
