/*
 * Routes a share request for a CommunityPost. shareArticle checks the network and the post type.
 * Type "98" posts with an .mp4 link go to shareVideoLinkORMedia, and every other post goes to a
 * ShareDialogFragment, followed by a trk_share event. For videos, a local path is built from the
 * post id. If that file exists, its size is compared with the remote content length, and it is
 * shared directly on a match or downloaded again otherwise. If it doesn't exist, the link is
 * shared or the user chooses between link and download in a dialog. Downloads are handed to
 * DownloadFileIntentService through intent extras.
 */
package com.sylalix.mobile.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.DialogFragment
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.util.CollectionUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.detailed.NewsShareOthers
import com.sylalix.mobile.other.ReportArticalDialog
import com.sylalix.mobile.other.ShareDialogFragment
import com.sylalix.mobile.utils.typeface.TypefaceUtils
import com.sylalix.mobile.video.DownloadFileIntentService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareHelper {

    /**
     * channelVideoFile is used only for the existence check. The size comparison reopens the same
     * path from channelDirectory and channelFileName.
     */
    private fun downloadVideoAndShare(
        channelDirectory: File,
        channelFileName: String,
        channelVideoFile: File,
        obj: CommunityPost,
        activity: Activity

    ) {
        // The title, or "Video" when it is empty or null, is sent as the display name.
        // channelFileName stays the on-disk name.
        val fileName = if(!TextUtils.isEmpty(obj.title)) obj.title else "Video"
        if (!channelVideoFile.exists()) {
            // The same six extra keys are set again in the re-download branch below, so a key
            // change must be made in both places.
            val intent = Intent(activity, DownloadFileIntentService::class.java)
            intent.putExtra("video.file.directory", channelDirectory.absolutePath)
            intent.putExtra("video.end.path", channelFileName)
            intent.putExtra("video.file.name", fileName)
            intent.putExtra("video.link", Utils.getDownloadLink(obj))
            intent.putExtra("share.pvlink", obj.pvLink)
            intent.putExtra("post.id", obj.postId)
            Util.startService(activity, intent)
            Toast.makeText(activity, activity.getString(R.string.video_download_progress), Toast.LENGTH_LONG).show()
        } else {
            // The HTTP request below must run off the main thread, so this branch uses
            // Dispatchers.IO and routes UI work through runOnUiThread.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // length() is 0 for a missing file, and integer division truncates: 2,500,000
                    // bytes gives 2441 KB.
                    val existingFileSize = File(channelDirectory, channelFileName).length() / 1024 // in KB

                    // The size is checked against obj.link, while the download itself uses
                    // Utils.getDownloadLink(obj).
                    val url = URL(obj.link)
                    val connection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    // Firebase Performance wraps the connection so the request is recorded.
                    // finally disconnects even if reading throws. A missing Content-Length gives
                    // -1, and -1 / 1024 is 0, which matches only a local file under 1 KB.
                    val newFileSize = try { connection.contentLength.toLong() / 1024 } finally { connection.disconnect() } // in KB

                    // Sizes are compared in whole KB, so 2,500,000 and 2,500,900 bytes both give
                    // 2441 and count as the same file.
                    if (newFileSize == existingFileSize) {
                        Utils.shareVideo(
                            activity,
                            channelDirectory.absolutePath,
                            channelFileName,
                            obj.pvLink,
                            obj.postId
                        )

                    } else {
                        // If a download is already running, this only logs and shows the user
                        // nothing.
                        if (isDownloadServiceRunning(activity)) {
                            Log.e("Service running", "Wait download in progress")
                        } else {
                            val intent = Intent(activity, DownloadFileIntentService::class.java)
                            intent.putExtra(
                                "video.file.directory",
                                channelDirectory.absolutePath
                            )
                            intent.putExtra("video.end.path", channelFileName)
                            intent.putExtra("video.file.name", fileName)
                            intent.putExtra("video.link", Utils.getDownloadLink(obj))
                            intent.putExtra("share.pvlink", obj.pvLink)
                            intent.putExtra("post.id", obj.postId)
                            Util.startService(activity, intent)
                            Log.e("Service started", "Downloading file")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        Toast.makeText(activity, activity.getString(R.string.video_download_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }
    /**
     * Matches the service by its fully qualified class name string, so moving or renaming
     * DownloadFileIntentService would stop this from finding it.
     */
    private fun isDownloadServiceRunning(activity: Activity): Boolean {
        val manager =  activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.sylalix.mobile.video.DownloadFileIntentService" == service.service.className) {
                return true
            }
        }
        return false
    }


    /**
     * Image preference: the first large-card image, then imageUrl, which may still leave imageLink
     * null.
     */
    private fun shareLink(postObj: CommunityPost,activity: Activity) {
        var imageLink: String? = null
        val mSources = Util.getImagesForLargeCard(postObj)
        if (!CollectionUtils.isEmpty(mSources)) {
            imageLink = mSources[0]
        }

        if (TextUtils.isEmpty(imageLink)) {
            imageLink = postObj.imageUrl
        }
        // The status is turned into a string by concatenation before being passed with the other
        // share fields.
        NewsShareOthers(activity,false).execute(postObj.title, postObj.getLink(), imageLink, postObj.getPostId(), postObj.pvLink, "" + postObj.status)
    }

    /**
     * Lets the user pick link sharing (index 0) or download and share (index 1).
     */
    private fun showVideoAlertPopup(
        activity: Activity,
        channelDirectory: File,
        channelFileName: String,
        channelVideoFile: File,
        screen: String,
        obj: CommunityPost
    ) {
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
        val items =
            arrayOf<CharSequence>(activity.getString(R.string.share_link), activity.getString(R.string.download_and_share))
        builder.setItems(items) { dialog, which ->
            val analyticsBundle = Bundle()
            analyticsBundle.putString("origin",screen)
            when (which) {
                0 -> {
                    AnalyticsHelper.getInstance().logEvent("trk_video_link_share", null)
                    shareLink(obj,activity)
                }
                // Without write permission, only a permission request with code 113 is made. The
                // download is not started in this call.
                1 -> if (Utils.checkPermissionWriteExternalStorage(activity)) {
                    AnalyticsHelper.getInstance().logEvent("trk_video_download_share", null)
                    downloadVideoAndShare(channelDirectory, channelFileName, channelVideoFile, obj, activity)
                } else {
                    Utils.requestStoragePermission(activity, 113)
                }
                2 -> {
                    AnalyticsHelper.getInstance().logEvent("trk_post_report", analyticsBundle)
                    val postId = if(!TextUtils.isEmpty(obj.getPostId())) obj.getPostId() else null
                    val channelName = if (obj.getWho() != null && !TextUtils.isEmpty(obj.getWho().getName()))  obj.getWho().getName() else null
                    val channelType = if(!TextUtils.isEmpty(obj.getNewsTypeId())) obj.getNewsTypeId() else null
                    val reportArticleDialog: DialogFragment = ReportArticalDialog(postId, channelName, channelType)
                    val mgr = activity.fragmentManager
                    reportArticleDialog.arguments = Bundle()
                    reportArticleDialog.show(mgr, "Sample Fragment")
                }
            }
        }
        val dialog = builder.create()
        // List rows exist only once the dialog is shown, so fonts are set in the show listener.
        // Any failure is logged, and the rows keep their default font.
        dialog.setOnShowListener {
            try {
                TypefaceUtils.setFontRegular(dialog.listView.getChildAt(0),activity)
                TypefaceUtils.setFontRegular(dialog.listView.getChildAt(1),activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Showing a dialog on a finishing activity can throw, so it is shown only while the
        // activity is alive.
        if (activity != null && ! activity.isFinishing()) {
            dialog.show()
        }
    }



    /**
     * The network is checked first. A null post or no connection only shows a toast. trk_share is
     * logged after both branches, unless the unapproved-video return below is taken.
     */
    fun shareArticle(activity: AppCompatActivity, pageName: String, sourcePage: String, postObj: CommunityPost?) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                // video post type
                if ("98".equals(postObj.newsTypeId, ignoreCase = true) && !TextUtils.isEmpty(postObj.link) && postObj.link.endsWith(".mp4")) {
                        // A link starting with "/storage" is a device path rather than a server
                        // URL, so only a message is shown. trk_share is still logged.
                        if (postObj.link.startsWith("/storage")) {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.post_uploaded),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (!Utils.isPostApproved(postObj.status)) {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.cant_share_post),
                                Toast.LENGTH_SHORT
                            ).show()

                            // This is the only early return, so unapproved posts skip the
                            // trk_share event.
                            return
                        } else if (Util.isConnectedToNetwork(activity)) {
                            shareVideoLinkORMedia(activity,postObj,pageName)
                        } else {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.please_connect_to_network),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Non-video posts and video posts without an .mp4 link go through the generic share dialog.
                        val shareDialog: DialogFragment = ShareDialogFragment("community", pageName, sourcePage)
                        shareDialog.setStyle(
                            android.R.style.Theme_Black_NoTitleBar,
                            android.R.style.Theme_Black_NoTitleBar
                        )
                        val args = Bundle()
                        args.putString("post.id", postObj.getPostId())
                        if (postObj.imageUrlMedium != null && postObj.imageUrlMedium.size > 0) {
                            args.putString("image.url", postObj.imageUrlMedium[0])
                        }
                        args.putString("channel", if (postObj.who != null) postObj.who.name else "")
                        args.putString("title", postObj.title)
                        if (!TextUtils.isEmpty(postObj.pvLink)) {
                            args.putString("share.pvlink", postObj.pvLink)
                        }

                        shareDialog.arguments = args
                        // Uses the platform fragmentManager, matching android.app.DialogFragment.
                        shareDialog.show(activity.fragmentManager, "share")
                    }
                val analyticsBundle = Bundle()
                analyticsBundle.putString("post_id", postObj.postId)
                analyticsBundle.putString("origin", pageName)
                AnalyticsHelper.getInstance().logEvent("trk_share", analyticsBundle)
            } else {
                ToastMaster.showToast(
                    activity as Activity,
                    activity.resources.getString(R.string.please_connect_to_network),
                    Toast.LENGTH_SHORT
                )
            }
        } catch (ise: IllegalStateException) {
            Log.e("ShareHelper", "Share failed", ise)
        } catch (ex: Exception) {
            Log.e("ShareHelper", "Share failed", ex)
        }
    }

    /**
     * Builds the per-post file path. On API 30 and above it sits under the app root "Download
     * Videos" folder, and below that under a folder on external storage. Example: postId 123 gives
     * PV_VIDEO_123.mp4.
     */
    fun shareVideoLinkORMedia(
        activity: Activity,
        postObj: CommunityPost,
        pageName: String
    ) {
        val channelDirectory: File
        val channelFileName: String
        val channelVideoFile: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val directory = "Download Videos"
            val absolutePath = Utils.getAppRootDirectory(activity, directory)
            // Without a usable app directory, an error is shown and nothing is shared or
            // downloaded.
            if (TextUtils.isEmpty(absolutePath)) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.video_download_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            channelDirectory = File(absolutePath)
            channelFileName = "PV_VIDEO_" + postObj.postId + ".mp4"
            channelVideoFile = File(channelDirectory, channelFileName)
        } else {
            channelDirectory =  File(Environment.getExternalStorageDirectory().toString() + File.separator + "PublicVibe" + File.separator + "Videos")
            channelFileName = "PV_VIDEO_" + postObj.postId + ".mp4"
            channelVideoFile = File(channelDirectory, channelFileName)
        }

        // An existing file goes through the size check. Otherwise the share-link-only setting
        // decides between sharing the link directly and offering the choice dialog.
        if (channelVideoFile.exists()) {
            downloadVideoAndShare(channelDirectory, channelFileName, channelVideoFile, postObj,activity)
        } else {
            if (Util.isShareLinkOnlyEnabled()) {
                AnalyticsHelper.getInstance().logEvent("trk_video_link_share", null)
                shareLink(postObj,activity)
            } else {
                showVideoAlertPopup(activity,channelDirectory, channelFileName, channelVideoFile,pageName, postObj)
            }
        }
    }
}
