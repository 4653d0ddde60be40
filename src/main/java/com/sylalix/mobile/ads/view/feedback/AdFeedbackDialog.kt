/*
 * Shows a bottom sheet of ad report options taken from the ad engine config, and acts on the
 * option the user taps. newInstance stores the feedback URL in the arguments, and onCreate reads
 * it back. The custom show overload stores the calling activity (held weakly), the request code
 * and a dismiss listener, then shows the sheet. onViewCreated builds the list. A tap either posts
 * the option's payload to the feedback URL with a thank-you toast, or opens a web form activity
 * for result through the calling activity. In both cases the sheet is then closed, and onDismiss
 * runs the dismiss listener and then clears it.
 */
package com.sylalix.mobile.ads.view.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView.OnItemClickListener
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuEntity
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuItemEntity
import com.sylalix.mobile.ads.engine.domain.entity.VernacularMessage
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.pv.AdFeedBackWebViewActivity
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.customviews.customtoast.CustomToast
import com.sylalix.mobile.databinding.AdFeedbackLayoutBinding
import com.sylalix.mobile.utils.Util
import java.lang.ref.WeakReference
import org.json.JSONObject
import timber.log.Timber

class AdFeedbackDialog : BottomSheetDialogFragment() {

    private lateinit var binding: AdFeedbackLayoutBinding
    /**
     * Set only in onCreate, and only when the arguments carry it. fireFeedback and the web form
     * path read it, so a dialog not built through newInstance throws on first use.
     */
    private lateinit var feedbackUrl: String
    private var webView: WebView? = null
    private var reportConfig: ReportAdMenuEntity? = null
    private var adFeedbackItemListener: AdBinder.AdFeedbackItemListener? = null
    /**
     * Held weakly so the sheet does not keep the activity alive. If the activity has been
     * collected, the web form is not launched, but the sheet still closes.
     */
    private var calleeWeakReference: WeakReference<BaseAppCompatActivity>? = null
    /**
     * Stays -1 unless show sets it. A negative code makes startActivityForResult return no result.
     */
    private var requestCode = -1
    var dismissListener: ((Unit) -> Unit)? = null

    /**
     * dismiss() runs before the listener. dismiss() reaches onDismiss, which calls the listener and
     * clears it, so the call here runs it only if onDismiss has not.
     */
    private fun dispatchDismiss() {
        dismiss()
        dismissListener?.invoke(Unit)
    }

    /**
     * Parses dataToSend as JSON and sends it with feedbackUrl. Invalid JSON throws JSONException,
     * which is not caught here. When there is no data, nothing is sent and no toast appears.
     */
    private fun fireFeedback(selectedItem: ReportAdMenuItemEntity) {
        val dataToSend = selectedItem.dataToSend
        if (dataToSend != null) {
            val jsonObject = JSONObject(
                dataToSend
            )
            AdEngine.sendFeedback(AdFeedbackTransaction(feedbackUrl, jsonObject))
            showToast(selectedItem.thankYouMessage)
        }
    }

    private fun initUi(view: View) {
        webView = WebView(view.context)
        reportConfig = AdEngine.getConfig()?.reportAdsMenu
        val items = ArrayList<ReportAdMenuItemEntity?>()

        // A null config or null options list leaves the sheet empty. A null entry still becomes a
        // row whose fields are all null.
        reportConfig?.options?.forEach { reportMenuItem ->
            val r = ReportAdMenuItemEntity(
                reportMenuItem?.id,
                reportMenuItem?.label,
                reportMenuItem?.iconUrl,
                reportMenuItem?.showWebForm,
                reportMenuItem?.collapseOnSubmit,
                reportMenuItem?.dataToSend,
                reportMenuItem?.thankYouMessage
            )
            items.add(r)
        }
        val adapter = AdFeedBackAdapter(view.context, items)
        binding.listItems.setAdapter(adapter)

        binding.listItems.onItemClickListener =
            OnItemClickListener { parent, _, position, id ->
                val selectedItem = parent.getItemAtPosition(position) as ReportAdMenuItemEntity

                // Example: with both flags false or null, the feedback is sent and the sheet
                // closes. With collapseOnSubmit true, the block below does the same. With
                // showWebForm true, the web form is opened instead. When both flags are true, the
                // feedback is sent and the form is also opened.
                if(selectedItem.collapseOnSubmit != true && selectedItem.showWebForm != true) {
                    fireFeedback(selectedItem)
                    dispatchDismiss()
                }


                if(selectedItem.collapseOnSubmit == true) {
                    fireFeedback(selectedItem)
                    dispatchDismiss()
                }
                if(selectedItem.showWebForm == true) {
                    // When no WebView is available, the form is skipped, but the sheet still
                    // closes.
                    if (Util.isWebViewInstalled(view.context)) {
                        val intent = Intent(view.context, AdFeedBackWebViewActivity::class.java)
                        // Needs both the config and its report page URL to be non-null, or the !!
                        // throws.
                        intent.putExtra("link", reportConfig?.reportPageUrl!!)
                        intent.putExtra("key.title", getString(R.string.app_name))
                        intent.putExtra("is_ad_report", true)
                        intent.putExtra("report_ad_entity", reportConfig!!)
                        intent.putExtra("report_option_id", selectedItem.id)
                        intent.putExtra("ad_feedback_url", feedbackUrl)
                        // The same option id goes under two keys, so that both report_option_id
                        // and ad_feedback_selected_option can read it.
                        intent.putExtra("ad_feedback_selected_option", selectedItem.id)

                        calleeWeakReference?.get()?.startActivityForResult(intent, requestCode)
                    }
                    dispatchDismiss()
                }
            }
    }



    private fun showToast(massage: VernacularMessage?) {

        CustomToast.makeText(
            AppContext.getInstance(), AdsUtil.getLocalString(
                massage, Util.getLocalizationString()
            ), CustomToast.LENGTH_LONG, 1
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("ad_feedback_url", null)?.let {
                feedbackUrl = it
            }
        }
        isCancelable = true
    }

    /**
     * Once the sheet is shown, it opens fully expanded and cannot be dragged down. A touch outside
     * the sheet still cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        })

        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdFeedbackLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Assigns the listener, activity, request code and dismiss callback before the framework shows
     * the fragment, so initUi and the click handler find them set. These values live only in
     * fields, not in the arguments.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        adFeedbackItemListener: AdBinder.AdFeedbackItemListener, callee: BaseAppCompatActivity,
        requestCode: Int, dismissListener: ((Unit) -> Unit)? = null
    )  {
        this.adFeedbackItemListener = adFeedbackItemListener
        calleeWeakReference = WeakReference(callee)
        this.requestCode = requestCode
        this.dismissListener = dismissListener
        try {
            // Showing is skipped on a destroyed manager. Any exception from showing is logged and
            // not rethrown.
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (ex: Exception) {
            Timber.tag("AdFeedbackDialog").e(ex.printStackTrace().toString())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.dismissListener?.invoke(Unit)
        // Cleared once called, so the listener runs once however the sheet closes.
        this.dismissListener = null
        super.onDismiss(dialog)
    }

    companion object {

        fun newInstance(feedbackUrl: String) =
            AdFeedbackDialog().apply {
                arguments = Bundle().apply {
                    putString("ad_feedback_url", feedbackUrl)
                }
            }


    }
}
