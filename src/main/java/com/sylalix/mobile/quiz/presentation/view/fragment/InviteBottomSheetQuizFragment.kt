/*
 * Shows a bottom sheet with two share buttons and reports taps on them to the hosting activity.
 * onCreateView inflates the binding. onViewCreated then chooses icons and a label from
 * SessionCache's WhatsApp check and the night-mode preference, and afterwards wires the click
 * listeners, so both steps rely on the binding already being set.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.databinding.FragmentQuizInviteBinding
import com.sylalix.mobile.preferences.CountrySharedPreference

class InviteBottomSheetQuizFragment: BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentQuizInviteBinding
    private lateinit var callback: OnShareItemClickListener

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShareUi()
        initButtonClickListener()
    }
    private fun initShareUi() {
        checkForCurrentTheme()
    }

    /**
     * A night-mode value of 0 picks the light drawables and any other value picks the dark ones.
     * When WhatsApp is not installed, the first button is relabelled with the share string and
     * shows the generic share icon instead.
     */
    private fun checkForCurrentTheme() {
        if (SessionCache.getInstance().isWhatsappInstalled()) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                binding.quizWhatsappShare.setImageResource(R.drawable.ic_light_whatsapp)
                binding.quizLinkShare.setImageResource(R.drawable.ic_light_link)
            } else {
                binding.quizWhatsappShare.setImageResource(R.drawable.ic_dark_whatsapp)
                binding.quizLinkShare.setImageResource(R.drawable.ic_dark_link)
            }
        } else {
            binding.txtQuizShareWhatsapp.text = getString(R.string.share)
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                binding.quizWhatsappShare.setImageResource(R.drawable.ic_share_light_blue)
            } else {
                binding.quizLinkShare.setImageResource(R.drawable.ic_dark_link)
                binding.quizWhatsappShare.setImageResource(R.drawable.ic_share_dark_blue)
            }
        }
    }
    private fun initButtonClickListener()
    {
        // The cast throws if the host activity does not implement OnShareItemClickListener or the
        // fragment is detached, so this runs only from onViewCreated.
        callback = activity as OnShareItemClickListener
        binding.apply {
            quizWhatsappShare.setOnClickListener {
                callback.onShareItemClick("whatsapp")
            }
            quizLinkShare.setOnClickListener {
                callback.onShareItemClick("")
            }
        }
    }
    /**
     * The host activity implements this interface; each button passes its own fixed type string.
     */
    interface OnShareItemClickListener {
        fun onShareItemClick(type: String)
    }
}
