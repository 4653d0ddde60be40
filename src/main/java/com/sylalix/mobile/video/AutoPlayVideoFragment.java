/*
 * Shows a tabbed, scrolling list of video posts. It builds each tab's feed URL here and leaves
 * paging and rendering to the base recycler fragment and a feed adapter. newInstance packs a post,
 * a post id and a source page into the arguments, and onCreateView reads them back, builds the
 * tabs and starts the first load. The currentTab string is the shared state: the tab listener sets
 * it, and getMainFeedUrl, getAlternateFeedListUrl and getAlternateFeedSliderUrl read it to pick an
 * endpoint and query parameters. A "home" tab exists only when a post or post id was passed;
 * otherwise the screen opens on "trending".
 */
package com.sylalix.mobile.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Serves as its own IFragmentManager for the adapter and receives the adapter's item clicks.
 */
public class AutoPlayVideoFragment extends DefaultRecyclerViewFragment implements IFragmentManager, NetworkResponseHandler.ResponseHandlerListener {


	private static final String TAG = AutoPlayVideoFragment.class.getSimpleName();
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.btnBack)
	public ImageButton btnBack;

	/**
	 * Post from the arguments. When it is non-null and the home tab is current, its title, id,
	 * genre and channel become main feed query parameters.
	 */
	private CommunityPost postObj;
	private String postId;
	/**
	 * When this equals "notification" in any letter case, the back button starts HomeActivity in a
	 * fresh task before finishing.
	 */
	private String sourcePage;

	public static final String PAGE_NAME = "videos_list";

	private TabLayout tabLayout;
	/**
	 * Tag of the selected tab. It is null until onCreateView sets it to "home" or "trending", and
	 * any unmatched value falls through to the default video batch endpoint in getMainFeedUrl.
	 */
	private String currentTab = null;

	private boolean firstTime = true;


	/**
	 * Clears the list and paging state, puts the given post at position 0 so it renders first,
	 * then requests the main feed from offset "0" to fill the list below it. The clear and reset
	 * come first so no items or paging state from an earlier load remain around the inserted post.
	 */
	private void loadPostAndFeed(CommunityPost postObj) {
		clearMasterList();
		resetData();
		masterList.add(0,postObj);
		notifyAdapterOnInsert(0,11);
		refillMainFeed("0");
	}

	/**
	 * Arguments use the keys "post.object", "post.id" and "source.page", which onCreateView reads
	 * back. Passing both the post and the post id as null gives the trending-first tab set with no
	 * home tab.
	 */
	public static AutoPlayVideoFragment newInstance(CommunityPost postObj, String postId,String sourcePage) {
		AutoPlayVideoFragment fragment = new AutoPlayVideoFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("post.object",postObj);
		arguments.putString("post.id",postId);
		arguments.putString("source.page",sourcePage);
		fragment.setArguments(arguments);
		return fragment;
	}

	public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager fragmentManager) {
		// Clears the recycled view pool first so view holders made for an earlier adapter are not
		// reused by the new one.
		mRecyclerView.getRecycledViewPool().clear();
		MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(),
				masterList, getPageName(), toString(), fragmentManager, FragmentType.FRAGMENT_AUTO_PLAY);
		adapter.setNewsItemClickListener(this);
		adapter.setCardType(getCardType());
		return adapter;
	}

	@Override
	public String getAlternateFeedListUrl(String page) {
		// Only the home tab gets an interleaved video list, and every other tab returns null. The
		// URL and parameters are stored in the inherited fields before the paged URL is built from
		// them.
		if ("home".equals(currentTab)){
			alternateFeedListUrl = "https://api.videofeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
			alternateFeedListQParams = new ArrayList<>();
			alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
			alternateFeedListQParams.add(Util.getNameValuePair("newstype" ,"video"));

			return  Util.buildUrl(alternateFeedListUrl,page,alternateFeedListQParams);
		}
		return null;
	}

	@Override
	public String getAlternateFeedSliderUrl(String page) {
		// Same rule as the alternate list: the slider is built only on the home tab, and other
		// tabs return null.
		if ("home".equals(currentTab)){
			alternateFeedSliderUrl = "https://api.videofeed.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
		alternateFeedSliderQParams = new ArrayList<>();
		alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
			alternateFeedSliderQParams.add(Util.getNameValuePair("newstype" ,"video"));

		return  Util.buildUrl(alternateFeedSliderUrl,page,alternateFeedSliderQParams);
	}
		return null;
	}

	@Override
	public String getMainFeedUrl(String offset) {
		// Parameters are rebuilt on every call, so switching tabs leaves none of the previous
		// tab's keys behind. For example, on "politics" the request carries newstype=video, the
		// etag, pagename and genre=2 against the latest posts endpoint.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		// Default endpoint. It is kept for "home" and for any tag not matched below.
		mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/vposts/videos/batch/";
		if ("home".equals(currentTab) && postObj !=null) {
			mainFeedQParams.add(Util.getNameValuePair("keyword", postObj.getTitle()));
			mainFeedQParams.add(Util.getNameValuePair("postid", postObj.getPostId()));
			mainFeedQParams.add(Util.getNameValuePair("genre", Integer.toString(postObj.getGenreId())));
			// Channel is added only when the post has an author object, so a post without one
			// still builds a URL.
			if (postObj.getWho() != null) {
				mainFeedQParams.add(Util.getNameValuePair("channel", postObj.getWho().getId()));
			}
		} else if ("politics".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/posts/latest/batch/";
			mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
		} else if ("entertainment".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/posts/latest/batch/";
			mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
		} else if ("lol".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/posts/latest/batch/";
			mainFeedQParams.add(Util.getNameValuePair("genre", "26"));
		} else if ("latest".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
		} else if ("trending".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/posts/trending/batch/";
		}else if ("livechannels".equals(currentTab)) {
			mainFeedUrl = "https://api.videofeed.example/pvrest-2/restapi/vposts/livechannels/batch/";
		}



		return Util.buildUrl(mainFeedUrl, offset, mainFeedQParams);
	}

	@Override
	public String getPullToRequestUrl(String etag, String offset) {

		// Swaps only the etag into the last main feed parameters and reuses the last main feed
		// URL, so a refresh repeats the current tab's request. Before any main feed URL has been
		// built, mainFeedUrl is empty and null is returned.
		List<NameValuePair> qParams = new ArrayList<>();
		qParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams = Util.overwriteParams(mainFeedQParams,qParams);
		if (!TextUtils.isEmpty(mainFeedUrl)) {
			return Util.buildUrl(mainFeedUrl, offset, mainFeedQParams);
		}
		return null;
	}

	@Override
	public String getScreenName() {
		return TAG;
	}

	@Override
	public FragmentManager getSupportFragmentManager() {
		return getFragmentManager();
	}

	@Override
	public CommunityPostVideoPlayer getVideoPlayer() {
		return CommunityPostVideoPlayer.get();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_video_list, container,false);
		// Binding must happen before setupAdapter, which reads mRecyclerView through getAdapter
		// and its null check.
		ButterKnife.bind(this, view);
		resetAtomicBooleans();
		TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
		setRecyclerView();
		setupAdapter(this);

		// Arguments are read before the tabs are built because both the tab set and the first load
		// depend on them.
		this.postObj = (CommunityPost) getArguments().getParcelable("post.object");
		this.postId = getArguments().getString("post.id");
		this.sourcePage = getArguments().getString("source.page");

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("notification")) {
					Intent intent = new Intent(getActivity(), HomeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("tab.selection", "vibe.tab");
					intent.putExtra("origin_previous", getPageName());
					startActivity(intent);
				}
				// The activity finishes in both cases, whether or not HomeActivity was started.
				getActivity().finish();
			}
		});

		this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);

		// Server-provided genre labels replace the default tab names when present and non-empty.
		// These are the same genre ids "2", "3" and "26" that getMainFeedUrl sends for the
		// politics, entertainment and lol tabs.
		CommunityLabelInfo politicsLabel = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, "2");
		CommunityLabelInfo entertainmentLabel = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, "3");
		CommunityLabelInfo lolLabel = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, "26");
		String politicsLabelName = getString(R.string.tab_politics);
		String entertainmentLabelName = getString(R.string.tab_entertainment);
		String lolLabelName = getString(R.string.tab_fun);
		String liveName = getString(R.string.live);

		if (politicsLabel != null && !TextUtils.isEmpty(politicsLabel.getName())) {
			politicsLabelName = politicsLabel.getName();
		}
		if (entertainmentLabel != null && !TextUtils.isEmpty(entertainmentLabel.getName())) {
			entertainmentLabelName = entertainmentLabel.getName();
		}
		if (lolLabel != null && !TextUtils.isEmpty(lolLabel.getName())) {
			lolLabelName = lolLabel.getName();
		}

		// With neither a post nor a post id, the home tab is left out and trending becomes
		// current. The tab order is home (optional), trending, lol, live, latest, politics,
		// entertainment.
		if (postObj == null && TextUtils.isEmpty(postId)) {
			currentTab = "trending";
		} else {
			currentTab = "home";
			this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.tab_home)).setTag("home"));
		}
		this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.tab_trending)).setTag("trending"));
		this.tabLayout.addTab(this.tabLayout.newTab().setText(lolLabelName).setTag("lol"));
		this.tabLayout.addTab(this.tabLayout.newTab().setText(liveName).setTag("livechannels"));
		this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.latest)).setTag("latest"));
		this.tabLayout.addTab(this.tabLayout.newTab().setText(politicsLabelName).setTag("politics"));
		this.tabLayout.addTab(this.tabLayout.newTab().setText(entertainmentLabelName).setTag("entertainment"));


		for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
			// The tab views sit inside the TabLayout's first child. Each gets the regular font and
			// 10-pixel side margins, and requestLayout makes the new margins take effect.
			View tab = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
			TypefaceUtils.setFontRegular(
					((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i),AppContext.getInstance().getApplicationContext());
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
			p.setMargins(10, 0, 10, 0);
			tab.requestLayout();
		}

		// The listener is attached after the tabs are added, so TabLayout's automatic selection of
		// the first added tab does not start a second load.
		this.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				currentTab = (String) tab.getTag();
				// Clearing the running flag lets loadInitialMainFeed start for the new tab even if
				// the previous tab's request is still marked as running.
				isMainFeedAPIRunning = false;
				loadInitialMainFeed();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

			// Without a network only a toast is shown and no feed is requested. A post id takes
			// precedence over a post object.
			if (Util.isConnectedToNetwork(getActivity())) {
				if (!TextUtils.isEmpty(postId)) {
					loadPostAndFeed(postId);
				} else if (postObj != null) {
					loadPostAndFeed(postObj);
				} else
					loadInitialMainFeed();
			} else {
				Util.displayNoNetworkToast(getActivity());
			}
		// The bus registration made here is undone by onHiddenChanged when the fragment is hidden
		// and made again when it is shown.
		BusHandler.getInstance().getBus().register(this);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden)
			BusHandler.getInstance().getBus().unregister(this);
		else
			BusHandler.getInstance().getBus().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent event) {
		updatePost(event);
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	public void setupAdapter(IFragmentManager fragmentManager) {
		// Creates the adapter only once and attaches it only when the list has none, so calling
		// this again does not replace an adapter already in use.
		if (mAdapter == null) {
			mAdapter = getAdapter(fragmentManager);
		}

		if (mRecyclerView != null && mRecyclerView.getAdapter() ==null) {
			mRecyclerView.setAdapter(mAdapter);
		}
	}

	@Override
	public boolean isAdsEnabledOnPage() {
		return true;
	}

	@Override
	public int getAdPlacement() {
		return 7;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getCardType() {
		return "video_list";
	}

	@Override
	public boolean hasPrefill() {
		return true;
	}

	@Override
	public boolean shouldLoadNextBatchOnPullToRefresh() {
		return false;
	}


}
