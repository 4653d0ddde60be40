/*
 * Hosts the quiz navigation graph, choosing its start screen and arguments from the launch intent
 * extras, and sends both the system back press and the toolbar back button through one handler
 * that acts on the current destination. onCreate must apply the theme and window flags before
 * setContentView, and must assign the nav controller before any observer or listener can run.
 * Navigation commands emitted by NavigationViewModel are carried out against that controller.
 * Sharing uses the stored community post, through the WhatsApp path when it is chosen and
 * installed, and otherwise through ShareHelper.
 */
package com.sylalix.mobile.quiz.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.databinding.ActivityQuizBinding
import com.sylalix.mobile.detailed.NewsShare
import com.sylalix.mobile.home.HomeActivity
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.quiz.data.dao.QuizDataSource
import com.sylalix.mobile.quiz.presentation.navigation.NavigationCommand
import com.sylalix.mobile.quiz.presentation.view.fragment.InviteBottomSheetQuizFragment
import com.sylalix.mobile.quiz.presentation.viewmodel.NavigationViewModel
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizViewModel
import com.sylalix.mobile.utils.ShareHelper
import com.sylalix.mobile.utils.Util

/**
 * Implements the invite bottom sheet's listener so the share choice made there comes back to
 * onShareItemClick.
 */
class QuizActivity : AppCompatActivity(), InviteBottomSheetQuizFragment.OnShareItemClickListener {

    private val quizViewModel by viewModels<QuizViewModel>()
    private val navViewModel by viewModels<NavigationViewModel>()

    private lateinit var navController: NavController
    lateinit var binding: ActivityQuizBinding
    /**
     * Post used by both share paths; it stays null when no extra supplies it, and sharing then
     * does nothing.
     */
    private var communityPost: CommunityPost? = null
    private var quizPostObjId: String? = null
    /**
     * Compared with "unknown" to detect a deep-link launch.
     */
    private var sourcePage: String? = ""
    private var isAppInstalled: Boolean = false

    companion object {
        const val KEY_START_DESTINATION = "start_destination"
        const val KEY_QUIZ_ID = "quiz_id"
        const val QUIZ_OBJ = "quiz_obj"
        const val PAGE_QUIZ_HOME = "quiz_home"
        const val PAGE_QUIZ_DASHBOARD = "quiz_dashboard"
        const val PAGE_QUIZ_SCORE = "quiz_score"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
    }

    /**
     * The theme is set before inflating so the views pick it up, and requestWindowFeature inside
     * setFullScreen has to run before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme()
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setFullScreen()
        setContentView(binding.root)
        getBundleData()
        setNavController()
        setToolbarClickListeners()
        addBackPressCallback()
        listenNavigation()
    }

    private fun addBackPressCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackButtonPress()
                }
            },
        )
    }

    /**
     * When an "id" extra is present, the post read from QuizDataSource replaces any parcelled
     * post, even a non-null one.
     */
    private fun getBundleData() {
        intent.extras?.let {
            communityPost = it.getParcelable(QUIZ_OBJ)
            quizPostObjId = it.getString("id")
            sourcePage = it.getString("source.page")
        }
        if (quizPostObjId != null) {
            communityPost = QuizDataSource.readQuizPostObj()
        }
    }

    /**
     * Only the congratulation screen gets arguments. For example, start "quiz_score" with quiz_id
     * 7 gives a bundle holding quiz_id 7, a missing quiz_id gives -1, and every other start
     * destination gives null.
     */
    private fun getDestinationBundle(@IdRes startDestination: Int): Bundle? {
        var destinationBundle: Bundle? = null
        if (startDestination == R.id.congratulationFragment) {
            val quizId = intent.getIntExtra(KEY_QUIZ_ID, -1)
            destinationBundle =
                bundleOf(
                    KEY_QUIZ_ID to quizId,
                )
        }

        return destinationBundle
    }

    @IdRes
    private fun getStartDestination(): Int {
        // A missing or unrecognised value falls through to the welcome screen.
        return when (intent.getStringExtra(KEY_START_DESTINATION)) {
            PAGE_QUIZ_DASHBOARD -> R.id.dashboardFragment
            PAGE_QUIZ_SCORE -> R.id.congratulationFragment
            else -> R.id.welcomeFragment
        }
    }

    private fun isFromDeeplink(): Boolean {
        // A null sourcePage gives false, because the nullable equals only matches when both sides
        // are null.
        return sourcePage.equals("unknown")
    }

    private fun launchHomeActivity() {
        val startMain = Intent(this, HomeActivity::class.java)
        // Clearing the task leaves the home activity as the only one in the new task.
        startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.putExtra("tab.selection", "vibe.tab")
        startActivity(startMain)
    }

    private fun listenNavigation() {
        // Each command emitted while the activity is at least started is executed against the
        // current nav controller.
        navViewModel.navigationAction.observe(this) { navCommand ->
            navViewModel.navigate(navCommand, navController)
        }
    }

    /**
     * A null current destination leaves the press consumed with no effect, because the callback is
     * always enabled.
     */
    private fun onBackButtonPress() {
        navController.currentDestination?.let { currentDestination ->
            when (currentDestination.id) {
                R.id.welcomeFragment -> {
                    if (isFromDeeplink()) {
                        launchHomeActivity()
                    }
                    finish()
                }
                R.id.questionAnsweredFragment -> {
                    // Pops back to the score summary and keeps it on screen, instead of stepping
                    // back through the answered questions.
                    navController.popBackStack(R.id.scoreSummaryFragment, false)
                }
                R.id.questionFragment -> {
                    // Leaving a question in progress is routed through the quit alert rather than
                    // popping directly.
                    navViewModel.setNavigationAction(NavigationCommand.GoToQuitAlert)
                }
                else -> {
                    // A root destination has no previous entry, so back closes the activity
                    // instead.
                    if (navController.previousBackStackEntry != null) {
                        navController.navigateUp()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun setDestinationTitle(destination: NavDestination) {
        // Question screens show the quiz title and hide sharing. If the quiz is not loaded yet,
        // the title text is set to null.
        if (destination.id == R.id.questionAnsweredFragment ||
            destination.id == R.id.questionFragment
        ) {
            binding.quizToolbar.pageTitle.text = quizViewModel.getQuiz().value?.title
            binding.quizToolbar.shareBtn.visibility = View.GONE
        } else {
            // A destination without a label keeps whatever title was shown before.
            destination.label?.let { label -> binding.quizToolbar.pageTitle.text = label }
            binding.quizToolbar.shareBtn.visibility = View.VISIBLE
        }
    }

    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE) // for hiding the title bar of your window.
        // hides the status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }

    private fun setNavController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.quiz_nav_host_fragment,
            ) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.quiz_nav_graph)
        // Registered before setGraph so the first destination also gets its title and share button
        // set.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setDestinationTitle(destination)
        }
        val startDestination = getStartDestination()

        // Overrides the start destination declared in the graph resource, so extras can open the
        // dashboard or score screen directly.
        navGraph.setStartDestination(startDestination)
        val destinationBundle = getDestinationBundle(startDestination)
        navController.setGraph(navGraph, destinationBundle)
    }

    private fun setTheme() {
        // A nightMode of 0 selects the day theme, and any other value selects the night theme.
        if (CountrySharedPreference.getInstance().nightMode == 0) {
            setTheme(R.style.AppMainTheme)
        } else {
            setTheme(R.style.AppMainThemeNight)
        }
    }

    private fun setToolbarClickListeners() {
        binding.quizToolbar.backBtn.setOnClickListener {
            onBackButtonPress()
        }
        binding.quizToolbar.shareBtn.setOnClickListener {
            // Copied to a local val so it can be smart-cast, and a tap does nothing while no post
            // is loaded.
            val post = communityPost
            if (post != null) {
                val shareHelper = ShareHelper()
                shareHelper.shareVideoLinkORMedia(this, post, "quiz")
            }
        }
    }

    override fun onShareItemClick(type: String) {
        // Rechecked on every click, so installing or removing the app between taps is picked up.
        isAppInstalled = Util.appInstalledOrNot(WHATSAPP_PACKAGE, this)
        // Only the exact type "whatsapp" with the app installed takes this path. Null post fields
        // are passed as null, except the author name, which defaults to "".
        if (type.equals("whatsapp") && isAppInstalled) {
            val newsShare =
                NewsShare(
                    this,
                    "community",
                    "whatsapp",
                )
            newsShare.execute(
                communityPost?.title,
                communityPost?.link,
                communityPost?.imageUrl,
                communityPost?.postId,
                communityPost?.who?.name ?: "",
                communityPost?.link,
            )
        } else {
            // Any other type, or WhatsApp not installed, falls back to the generic share with the
            // same "quiz" tag as the toolbar button.
            val post = communityPost
            if (post != null) {
                val shareHelper = ShareHelper()
                shareHelper.shareVideoLinkORMedia(this, post, "quiz")
            }
        }
    }
}
