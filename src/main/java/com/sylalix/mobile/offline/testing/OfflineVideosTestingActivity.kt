/*
 * Lists cached offline videos on a debug screen. onCreate inflates the layout, then
 * bindOfflineVideosList reads the stored prefetch config and asks the cache manager for the list
 * that matches it. The list and config go to a RecyclerView adapter. The adapter renders each
 * post's cache details as a multi-line text block in one TextView per row.
 */
package com.sylalix.mobile.offline.testing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.offline.OfflineVideoPreference
import com.sylalix.mobile.offline.VideoCacheManager
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig
import java.text.SimpleDateFormat
import java.util.Date

class OfflineVideosTestingActivity : AppCompatActivity() {

    private fun bindOfflineVideosList(){

        // With no stored config the method returns before any list or adapter is set up, so the
        // screen shows only its inflated layout.
        val config = OfflineVideoPreference().getOfflineVideosConfig() ?: return
        val offlineVideosList = VideoCacheManager().getOfflineListOnPositionBase(config)

        val noOfflineVideos = findViewById<TextView>(R.id.offline_videos_text)

        // An empty list only changes the message text; the adapter below is still attached and
        // simply reports zero items.
        if(offlineVideosList.isEmpty()) {
            noOfflineVideos.text = "There are no offline videos"
        }
        val adapter = OfflineVideosAdapter(offlineVideosList, config)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    class OfflineVideosAdapter(private val mList : List<CommunityPost>, val config: OfflineVideosPrefetchConfig) : RecyclerView.Adapter<OfflineVideosAdapter.ViewHolder>() {

         override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.offline_videos_item, parent, false)

            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions come from RecyclerView and stay within 0 until getItemCount, so indexing
            // the list directly is in range.
            val itemsViewModel = mList[position]

            // Each field ends with a newline so the single TextView shows one field per line.
            // recommendedQuality both selects the URL passed to getRecommendedPrefetchVideoUrl and
            // is printed on its own.
            var content = StringBuffer()
                .append("PostId - " + itemsViewModel.getPostId() + " \n")
                .append("ConfigId - " + itemsViewModel.getConfigId() + "\n")
                .append("downloadedUrl - " + itemsViewModel.getRecommendedPrefetchVideoUrl(itemsViewModel.recommendedQuality) + "\n")
                .append("bytesDownloaded - " + itemsViewModel.bytesDownloaded + "\n")
                .append("ttlMinutes - " + itemsViewModel.ttlMinutes + "\n")
                .append("cachedAt - " + getDateFromMillis(itemsViewModel.cacheCreatedTime) + "\n")
                .append("recommendedQuality - " + itemsViewModel.recommendedQuality + "\n")

            holder.textView.text = content.toString()
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Turns epoch milliseconds into month abbreviation, day, year and 24-hour time, using the
         * device's default locale and time zone.
         */
        private fun getDateFromMillis(millis : Long) : String {

            val date =  Date(millis)
            val format = SimpleDateFormat("MMM dd,yyyy HH:mm")
            return format.format(date)
        }


        /**
         * The view lookup runs once per holder, so rebinding a recycled row reuses the same
         * TextView.
         */
        class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
            val textView: TextView = itemView.findViewById(R.id.text_view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_offline_videos_testing)
        // Must follow setContentView, because the lookups in bindOfflineVideosList need the
        // inflated layout.
        bindOfflineVideosList()





    }
}
