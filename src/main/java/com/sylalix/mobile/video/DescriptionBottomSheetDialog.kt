/*
 * Shows a post's title and description in a bottom sheet, either as HTML in a WebView or as plain
 * text views, chosen each time by the same check on activity and Util.isWebViewInstalled. The
 * constructor values are copied into the arguments in init and read back in onCreate. onCreateView
 * inflates one of two layouts, onViewCreated binds the matching binding, sizes the view with
 * viewHeight and fills it through bindData, and onCreateDialog's show listener sets the peek
 * height and turns off dragging. The close button and cancelling both notify the listener that
 * showDialog stores.
 */
package com.sylalix.mobile.video

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.databinding.DescBottomSheetBinding
import com.sylalix.mobile.databinding.DescWebViewBottomSheetBinding
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils

/**
 * Only one of binding and bindingWebView is ever set, so every lifecycle step must take the same
 * branch of the WebView check, or a lateinit read throws.
 */
class DescriptionBottomSheetDialog(
    private var postTitle: String?,
    private var postDesc: String?,
    private var newsTypeId: String?,
    private var resolvedLanguageId: String?,
    private var thumbnailHeight: Int,
    private var pageName: String
) : BaseBottomSheetDialogFragment() {
    /**
     * Used by the system when it makes the sheet again (e.g. after process death); onCreate then
     * takes the values back from the arguments.
     */
    constructor() : this(null, null, null, null, 0, "")

    /**
     * This runs for every construction, including the no-argument one, which stores nulls, zero
     * and "" under the same keys.
     */
    init {
        // The values are also kept in the arguments, so a sheet made again keeps them.
        arguments = Bundle().apply {
            putString("postTitle", postTitle)
            putString("postDesc", postDesc)
            putString("newsTypeId", newsTypeId)
            putString("resolvedLanguageId", resolvedLanguageId)
            putInt("thumbnailHeight", thumbnailHeight)
            putString("pageName", pageName)
        }
    }

    /**
     * Set only through showDialog and not kept in the arguments, so a sheet made again by the
     * system has no listener until showDialog runs again.
     */
    private var cardBottomSheetDialogDismissListener: CardBottomSheetDialogDismissListener? = null
    private lateinit var binding: DescBottomSheetBinding
    private lateinit var bindingWebView: DescWebViewBottomSheetBinding
    /**
     * title and desc are read only by the WebView path; they stay null when the matching post
     * value is null.
     */
    private var title: String? = null
    private var desc: String? = null

    interface CardBottomSheetDialogDismissListener {
        fun onDismissOptionsMenu()
    }

    /**
     * Must agree with the choice made in onCreateView, because each branch reads a different
     * lateinit binding.
     */
    private fun bindData() {
        if (activity != null && Util.isWebViewInstalled(activity)) {
            loadWebViewData()
        } else {
            loadData()
        }
    }

    /**
     * Builds a small HTML document whose element ids depend on day or night mode; onPageFinished
     * later looks up the same ids, so both places must change together. For example, with night
     * mode 0 and title "A & B" the heading becomes <h1 id=title>A &amp; B</h1>.
     */
    private fun generateHtmlWithAppendedData(title: String?, description: String?): String {
        // Only the value 0 counts as day mode; any other value selects the dark template.
        val isDayMode = CountrySharedPreference.getInstance().getNightMode() == 0
        val htmlContent = if(isDayMode){
            "<html><body id=day_bg_color>" +
                    " <h1 id=title></h1>" +
                    "<p id=description></p>" +
                    "</body></html>"
        }else{
            "<html><body id=dark_bg_color>" +
                    " <h1 id=light_title></h1>" +
                    "<p id=light_description></p>" +
                    "</body></html>"
        }

        // The title is HTML-encoded, while the description below is inserted as it is, so markup
        // in the description renders.
        val encodedTitle = title?.let { TextUtils.htmlEncode(it) } ?: ""
        // replace matches the exact placeholder text of htmlContent, so editing a template without
        // editing these strings leaves the element empty.
        val updatedHtmlContent = if(isDayMode){
            htmlContent.replace("<h1 id=title></h1>", "<h1 id=title>$encodedTitle</h1>")
                .replace("<p id=description></p>", "<p id=description>${description ?: ""}</p>")
        }else{
            htmlContent.replace("<h1 id=light_title></h1>", "<h1 id=light_title>$encodedTitle</h1>")
                .replace("<p id=light_description></p>", "<p id=light_description>${description ?: ""}</p>")
        }
        return updatedHtmlContent
    }

    override fun getTheme(): Int {
        return com.sylalix.mobile.R.style.BottomSheetDialogTheme
    }

    /**
     * Falls back to 850 when thumbnailHeight or the screen height is zero, or when an exception is
     * thrown. With a screen height of 2000 and a thumbnail of 600 it gives 2000 - 600 + 190 = 1590
     * on "video_detail" and 1460 on any other page; the float result is truncated by toInt.
     */
    private val viewHeight: Int
        get() {
            var height = 850
            try {
                if (thumbnailHeight != 0 && Utils.getScreenHeight() != 0f) {
                    height = if ("video_detail" == pageName) {
                        (Utils.getScreenHeight() - thumbnailHeight + 190).toInt()
                    } else {
                        (Utils.getScreenHeight() - thumbnailHeight + 60).toInt()
                    }
                }
            } catch (e: Exception) {
            }
            return height
        }

    /**
     * Plain-text path: a null title or description hides its view instead of showing empty text.
     */
    private fun loadData() {
        if (postTitle != null) {
            binding.title.visibility = View.VISIBLE
            AppContext.getInstance().setSemiBoldTitleFont(
                binding.title,
                resolvedLanguageId)
            binding.title.text = postTitle
        } else {
            binding.title.visibility = View.GONE
        }
        if (postDesc != null) {
            binding.tvDescriptionText.visibility = View.VISIBLE
            AppContext.getInstance().setDescriptionFont(binding.tvDescriptionText, resolvedLanguageId)
            // The description goes through Utils.setHtmlText, so HTML in it is handled here as
            // well as in the WebView path.
            binding.tvDescriptionText.text = Utils.setHtmlText(postDesc)
        } else {
            binding.tvDescriptionText.visibility = View.GONE
        }
        // The listener is called before dismiss, so it is notified even though closing by button
        // does not pass through onCancel.
        binding.closeBt.setOnClickListener {
            cardBottomSheetDialogDismissListener?.onDismissOptionsMenu()
            dismiss()
        }
    }

    /**
     * Sets up the WebView, installs the client that styles the page once it loads, then loads the
     * generated HTML.
     */
    private fun loadWebViewData() {
        if (postTitle != null) {
            title = postTitle
        }
        if (postDesc != null) {
            desc = postDesc
        }
        bindingWebView.webView.requestFocus()
        bindingWebView.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        bindingWebView.webView.settings.setSupportMultipleWindows(true)
        bindingWebView.webView.settings.domStorageEnabled = true
        bindingWebView.webView.settings.setSupportZoom(true)
        bindingWebView.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        bindingWebView.webView.settings.javaScriptEnabled = true
        bindingWebView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        bindingWebView.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        bindingWebView.webView.isScrollbarFadingEnabled = true
        bindingWebView.webView.webChromeClient = WebChromeClient()
        bindingWebView.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

            // Runs after loading so the elements exist; it adds a viewport meta tag that turns off
            // user scaling and applies the font families from Utils to the title and description
            // ids.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reads night mode again here, and picks the ids that generateHtmlWithAppendedData
                // used for the same setting.
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    val jsData = """
                            var meta = document.createElement('meta');
                            meta.setAttribute('name', 'viewport');
                            meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no');
                            document.getElementsByTagName('head')[0].appendChild(meta);
                            document.getElementById('title').style.fontFamily = '${Utils.getWebViewTitleFont()}';
                            document.getElementById('description').style.fontFamily = '${Utils.getWebViewDescriptionFont(resolvedLanguageId)}';
                        """.trimIndent()
                    bindingWebView.webView.evaluateJavascript(jsData, null)
                } else {
                    val jsData = """
                            var meta = document.createElement('meta');
                            meta.setAttribute('name', 'viewport');
                            meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no');
                            document.getElementsByTagName('head')[0].appendChild(meta);
                            document.getElementById('light_title').style.fontFamily = '${Utils.getWebViewTitleFont()}';
                            document.getElementById('light_description').style.fontFamily = '${
                        Utils.getWebViewDescriptionFont(
                            resolvedLanguageId
                        )
                    }';
                        """.trimIndent()
                    bindingWebView.webView.evaluateJavascript(jsData, null)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            // Any URL not starting with "http" (which also covers "https"), such as a mailto:
            // link, is passed to an ACTION_VIEW intent and the WebView skips it. If no app handles
            // it, startActivity throws, the error is logged, and false lets the WebView try to
            // load it itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                try {
                    if (url != null && !url.startsWith("http")) {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (e: Exception) {
                    ThrowableX.printStackTraceIfDebug(e)
                }
                return false
            }

            // Same rule as the string overload, for the request-based callback.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                try {
                    val url = request.url.toString()
                    if (!url.startsWith("http")) {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (e: Exception) {
                    ThrowableX.printStackTraceIfDebug(e)
                }
                return false
            }
        }
        //For custom fonts
        val html =
            "<html><head><link rel=stylesheet type=text/css href=file:///android_asset/styles.css>" +
                    "</head><body>" + generateHtmlWithAppendedData(
                title,
                desc
            ) + "</body></html>"
        // The asset base URL lets the relative and file references in the page resolve to the app
        // assets.
        bindingWebView.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "UTF-8",
            null
        )
        bindingWebView.closeBt.setOnClickListener {
            cardBottomSheetDialogDismissListener?.onDismissOptionsMenu()
            dismiss()
        }
    }

    /**
     * Back press and outside touch reach here; the close buttons call dismiss instead and notify
     * the listener themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cardBottomSheetDialogDismissListener?.onDismissOptionsMenu()
    }

    /**
     * Restores the fields from the arguments, so they hold the saved values before any view is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            postTitle = it.getString("postTitle")
            postDesc = it.getString("postDesc")
            newsTypeId = it.getString("newsTypeId")
            resolvedLanguageId = it.getString("resolvedLanguageId")
            thumbnailHeight = it.getInt("thumbnailHeight")
            // A missing pageName becomes "" so viewHeight compares against a non-null value.
            pageName = it.getString("pageName") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the sheet is shown, when the Material container with id design_bottom_sheet
        // exists; any failure is logged and the sheet keeps its default behavior.
        dialog.setOnShowListener { dialogPlayer ->
            try {
                val bottomSheetDialog = dialogPlayer as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
                // Peek height follows viewHeight and dragging is off, so the sheet closes only by
                // the close button, back or an outside touch.
                behavior.setPeekHeight(viewHeight)
                behavior.setDraggable(false)
                if (activity != null && Util.isWebViewInstalled(activity)) {
                    // Asks the bound root to lay out again after the peek height changes.
                    bindingWebView.root.requestLayout()
                } else {
                    binding.root.requestLayout()
                }
            } catch (e: Exception) {
                ThrowableX.printStackTraceIfDebug(e)
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On an inflation error null is returned, so the fragment has no view and onViewCreated is
        // not called.
        return try {
            if (activity != null && Util.isWebViewInstalled(activity)) {
                inflater.inflate(com.sylalix.mobile.R.layout.desc_web_view_bottom_sheet, container, false)
            } else {
                inflater.inflate(com.sylalix.mobile.R.layout.desc_bottom_sheet, container, false)
            }
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
            null
        }
    }

    /**
     * The binding is assigned first because bindData and the height code read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null && Util.isWebViewInstalled(activity)) {
            bindingWebView = DescWebViewBottomSheetBinding.bind(view)
        } else {
            binding = DescBottomSheetBinding.bind(view)
        }
        // If the view has no layout params yet, the error is caught and the view keeps its
        // inflated height.
        try {
            val params = view.layoutParams
            params.height = viewHeight
            view.layoutParams = params
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
        }
        bindData()
        if (activity != null && Util.isWebViewInstalled(activity)) {
            setupBackPressListener()
        }
    }

    /**
     * While the WebView has history, the back key is consumed on both down and up, and goBack runs
     * only on ACTION_UP, so one press moves back one page. With no history false is returned and
     * the dialog handles back as usual.
     */
    private fun setupBackPressListener() {
        try {
            bindingWebView.webView.setOnKeyListener(
                View.OnKeyListener { view1, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && bindingWebView.webView.canGoBack()) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            bindingWebView.webView.goBack()
                        }
                        return@OnKeyListener true
                    }
                    false
                })
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
        }
    }

    /**
     * The listener is stored before show, so it is in place for the first callback. Nothing is
     * shown when manager is null or destroyed, and exceptions thrown by show, for example after
     * state is saved, are logged.
     */
    fun showDialog(
        manager: FragmentManager?,
        tag: String?,
        cardBottomSheetDialogDismissListener: CardBottomSheetDialogDismissListener?
    ) {
        try {
            this.cardBottomSheetDialogDismissListener = cardBottomSheetDialogDismissListener
            if (manager != null && !manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
        }
    }
}
