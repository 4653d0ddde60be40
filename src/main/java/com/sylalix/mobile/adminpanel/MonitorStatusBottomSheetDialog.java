/*
 * Presents a bottom sheet of moderation actions for one post and sends the chosen action to a
 * backend with Volley. Each of the five status rows sends at once a GET request whose path carries
 * the post id and a status word. The two slider rows first open a dialog that asks for a rank, and
 * they build and POST a JSON body only after a non-empty rank is submitted. The vibe-slider path
 * also needs a tag picked from a popup list, which is kept in the tagIds field until the body is
 * built. Every response is turned into a success or failure toast from its "count" field, and a
 * network error calls dismiss().
 */
package com.sylalix.mobile.adminpanel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.TagsList;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetAdapter;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorStatusBottomSheetDialog extends BottomSheetDialogFragment {

	private static final String TAG = MonitorStatusBottomSheetDialog.class.getSimpleName();
	private Context context;
	/**
	 * Post the actions apply to; when it is null, setupDialog shows the layout without any action
	 * rows.
	 */
	private MonitorPost postObj;
	private OnNewsItemClickListener newsItemClickListener;
	private int position;
	private String deviceId;
	/**
	 * These three views belong to the slider dialog built most recently, since each popup method
	 * reassigns them; the submit and tag-pick handlers read them through these fields.
	 */
	private EditText enterTopic;
	private EditText userInput;
	private TextInputLayout textInputLayout;
	/**
	 * Holds at most one tag id, set when an entry is picked in the tag popup; tagToVibeSlider
	 * sends nothing while it is still null.
	 */
	private String[] tagIds;

	/**
	 * Adapts a tag list to rows of tags_list_popup that show each tag's label name; a null list
	 * gives zero rows.
	 */
	private class ListPopUpAdapter extends BaseAdapter {
		private List<Tag> tagList;
		public ListPopUpAdapter(List<Tag> mlist) {
			this.tagList = mlist;
		}

		@Override
		public int getCount() {
			return this.tagList == null ? 0 : this.tagList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.tagList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderPopup holder = null;
			if (null == convertView) {
				convertView = LayoutInflater.from(FacebookSdk.getApplicationContext())
						.inflate(R.layout.tags_list_popup, null);
				holder = new ViewHolderPopup();
				holder.tagName = (TextView) convertView
						.findViewById(R.id.tagName);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderPopup) convertView.getTag();
			}
			Tag tagsObj = tagList.get(position);
			holder.tagName.setText(tagsObj.getLabelName());

			return convertView;
		}
	}

	/**
	 * Returns at most one tag: the first LANGUAGE-type tag whose community id, read as a long,
	 * equals the stored language id. The argument is only checked for emptiness, and an empty one
	 * gives an empty list.
	 */
	private List<Tag> getTags(String communityId) {
		List<Tag> list = new ArrayList<>();
		if(TextUtils.isEmpty(communityId)) {
			return list;
		}
		// When the database holds no tags, getTagsByCommunityType returns null and the result
		// stays an empty list.
		TagsList tagsList = LabelsDatabase.getInstance().getTagsList();
		List<Tag> regionalLanguageTags = getTagsByCommunityType(tagsList,
				LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.LANGUAGE), "5");
		if(!CollectionUtils.isEmpty(regionalLanguageTags)){
			// only the first tag matching the current language is used
			for (Tag tag : regionalLanguageTags) {
				if (!TextUtils.isEmpty(tag.getCommunityId()) && CountrySharedPreference.getInstance().getLanguageId() == Long.valueOf(tag.getCommunityId())) {
					list.add(tag);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Keeps the tags whose community type id equals the given id, in source order, and overwrites
	 * each kept tag's label and alt label in place when LabelHelper has a non-empty name for it.
	 * Returns null rather than an empty list when the source list is null or empty.
	 */
	private List<Tag> getTagsByCommunityType(TagsList tagsList, String communityTypeId, String defaultIfEmpty) {
		if(tagsList == null || CollectionUtils.isEmpty(tagsList.getList())){
			return null;
		}
		if(TextUtils.isEmpty(communityTypeId)){
			communityTypeId = defaultIfEmpty;
		}
		List<Tag> filteredList = new ArrayList<>();
		for(Tag tag: tagsList.getList()){
			if(communityTypeId.equals(tag.getCommunityTypeId())){
				CommunityLabelInfo labelInfo = LabelHelper.getCommunityLabel(tag.getCommunityTypeId(), tag.getCommunityId());
				if(labelInfo != null && !TextUtils.isEmpty(labelInfo.getName())) {
					tag.setAltLabelName(labelInfo.getName());
					tag.setLabelName(labelInfo.getName());
				}
				filteredList.add(tag);
			}
		}
		return filteredList;
	}

	private static class ViewHolderPopup {
		private TextView tagName;
	}

	/**
	 * Android re-creates fragments through a no-argument constructor; with postObj null,
	 * setupDialog then shows an empty sheet.
	 */
	public MonitorStatusBottomSheetDialog() {
	}

	public MonitorStatusBottomSheetDialog(Context context, MonitorPost postObj, OnNewsItemClickListener clickListener, int position) {
		this.context = context;
		this.postObj = postObj;
		this.newsItemClickListener = clickListener;
		this.position = position;
		this.deviceId = UserSharedPref.getInstance().getDeviceId();
	}

	@Override
	public void setupDialog(final Dialog dialog, int style) {
		super.setupDialog(dialog, style);
		// Inflates with the context passed to the constructor when present, else with the dialog's
		// own context.
		View contentView = View.inflate(context != null ? context : dialog.getContext(), R.layout.newscardsheetbottomlayout, null);
		dialog.setContentView(contentView);
		if(postObj == null){
			return;
		}
		// The click handler matches a row by its text and not by its position, so reordering these
		// rows keeps working while the labels stay distinct; if two labels were equal ignoring
		// case, the earlier branch would win.
		final ArrayList<NewsCardBottomSheetItemModel> items = new ArrayList<>();
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.approve), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.pending), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.reject), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.status_private), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.duplicate), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.tag_to_vibe_slider), null, 0));
		items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.tag_to_news_slider), null, 0));

		NewsCardBottomSheetAdapter adapter = new NewsCardBottomSheetAdapter(context, items);
		ListView listView = (ListView) contentView.findViewById(R.id.list_items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(items == null || items.get(position) == null){
					return;
				}
				String newsCardBottomSheetItem = items.get(position).getText();
				if(TextUtils.isEmpty(newsCardBottomSheetItem)){
					return;
				}
				// Each label is compared with the same string resource it was built from, so
				// tapping the reject row, for example, sends "reject".
				if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.approve))) {
					sendStatus("approve");
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.pending))) {
					sendStatus("pending");
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.reject))) {
					sendStatus("reject");
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.status_private))) {
					sendStatus("private");
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.duplicate))) {
					sendStatus("duplicate");
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.tag_to_vibe_slider))) {
					tagToVibeSliderPopUp();
				}
				else if(newsCardBottomSheetItem.equalsIgnoreCase(getResources().getString(R.string.tag_to_news_slider))) {
					tagToNewsSliderPopUp();
				}
				// Runs for every row, including the two slider rows, after their dialogs have been
				// created and shown.
				dismiss();
			}
		});
	}

	/**
	 * Builds the rank dialog with the tag field hidden; only the rank text is used on this path.
	 */
	private void tagToNewsSliderPopUp() {

		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
		View mView = layoutInflaterAndroid.inflate(R.layout.tag_to_slider_popup, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
		alertDialogBuilder.setView(mView);
		textInputLayout = (TextInputLayout) mView.findViewById(R.id.textInputLayout);
		enterTopic = (EditText) mView.findViewById(R.id.enter_tag);
		userInput = (EditText) mView.findViewById(R.id.enter_rank);
		textInputLayout.setVisibility(View.GONE);

		// The positive listener is null here and installed in onShow instead, because a builder
		// listener would close the dialog on every press, even with an empty rank.
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton(R.string.submit, null)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				b.setTextSize(15);

				Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				n.setTextSize(15);
				if (b != null) {
					TypefaceUtils.setFontRegular(b, context);
				}
				if (n != null) {
					TypefaceUtils.setFontRegular(n, context);
				}
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// An empty rank leaves the dialog open and sends nothing.
						if(userInput.getText() == null || TextUtils.isEmpty(userInput.getText().toString())){

						}
						else{
							// The rank goes on as raw text; tagToNewsSlider parses it and reports
							// text that is not a number.
							tagToNewsSlider(postObj, userInput.getText().toString());
							dialog.dismiss();
						}

					}
				});
			}
		});
		// The dialog shows only when a context exists and its activity is not finishing, so the
		// context passed in must be an Activity.
		if (context != null
				&& !((Activity) context).isFinishing()) {
			alertDialog.show();
		}
	}

	/**
	 * Same dialog as the news-slider one, but with the tag field visible; tapping that field opens
	 * the tag popup.
	 */
	private void tagToVibeSliderPopUp() {
		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
		View mView = layoutInflaterAndroid.inflate(R.layout.tag_to_slider_popup, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
		alertDialogBuilder.setView(mView);
		textInputLayout = (TextInputLayout) mView.findViewById(R.id.textInputLayout);
		textInputLayout.setVisibility(View.VISIBLE);
		enterTopic = (EditText) mView.findViewById(R.id.enter_tag);
		userInput = (EditText) mView.findViewById(R.id.enter_rank);
		enterTopic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// "5" only gets past getTags' emptiness check; the result is filtered by the
				// current language, not by this value.
				List<Tag> tagList = getTags("5");

				// With no matching tag no popup appears, and tagIds keeps whatever value it
				// already had.
				if(!CollectionUtils.isEmpty(tagList)){
					ListPopUpAdapter adapter = new ListPopUpAdapter(tagList);
					showTagPopup((EditText) view, tagList, adapter);
				}
			}
		});
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton(R.string.submit, null)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				b.setTextSize(15);

				Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				n.setTextSize(15);
				if (b != null) {
					TypefaceUtils.setFontRegular(b, context);
				}
				if (n != null) {
					TypefaceUtils.setFontRegular(n, context);
				}
				b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(userInput.getText() == null || TextUtils.isEmpty(userInput.getText().toString())){

						}
						else{
							// Unlike the news path, the rank is sent as text without being parsed.
							tagToVibeSlider(postObj, userInput.getText().toString());
							dialog.dismiss();
						}

					}
				});
			}
		});
		if (context != null
				&& !((Activity) context).isFinishing()) {
			alertDialog.show();
		}
	}

	/**
	 * Shows a modal popup of tags anchored to the tag field; both offsets are the negative of the
	 * field's current height, shifting the popup up and to the left by that amount.
	 */
	private void showTagPopup(EditText view, List<Tag> tagList, BaseAdapter adapter) {
		final ListPopupWindow listPopupWindow = new ListPopupWindow(FacebookSdk.getApplicationContext());
		listPopupWindow.setAnchorView(view);

		listPopupWindow.setAdapter(adapter);

		listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

		listPopupWindow.setModal(true);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		listPopupWindow.setHorizontalOffset(-view.getHeight());
		listPopupWindow.setVerticalOffset(-view.getHeight());
		listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// A pick fills the tag field and replaces tagIds with a one-element array; a tag
				// with an empty id leaves the previous tagIds in place.
				Tag tagItem = tagList.get(position);
				if(!TextUtils.isEmpty(tagItem.getLabelName())){
					enterTopic.setText(tagItem.getLabelName());
				}
				if(!TextUtils.isEmpty(tagItem.getId())){
					tagIds = new String[]{tagItem.getId()};
				}
				listPopupWindow.dismiss();
			}
		});

		listPopupWindow.show();
	}
	/**
	 * Shows a short toast.
	 *
	 * @param messageId the id of a string resource to display.
	 */
	private void showToast(int messageId) {
		Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Parses the rank, inverts it, and posts a one-post update; a rank that does not parse shows
	 * the failure toast and sends nothing.
	 */
	private void tagToNewsSlider(MonitorPost postObj, String rank) {
		if(postObj == null){
			return;
		}

		// The rank text must be a plain decimal integer. Text such as "1a" is not sent.
		int newRank;
		try {
			newRank = Integer.parseInt(rank);
		} catch (NumberFormatException e) {
			showToast(R.string.status_fail);
			return;
		}
		if(newRank != 0){
			// Inverts the order so that a smaller input rank gives a larger number: 1 becomes
			// 999999 and 10 becomes 999990, while 0 is kept as 0.
			newRank = (999999 - newRank) + 1;
		}
		// Body shape: {"posts":[{"postId", "newBucketNum":null, "isDisabled":"0", "reset":false,
		// "newRank":"<n>"}]}, with exactly one post.
		JSONObject jsonObject = new JSONObject();
		JSONArray posts = new JSONArray();
		JSONObject postObject = new JSONObject();
		try {
			postObject.put("postId",postObj.getPostId());
			// JSONObject.NULL keeps the key in the body with a JSON null, whereas putting a plain
			// null would remove the key.
			postObject.put("newBucketNum",JSONObject.NULL);
			postObject.put("isDisabled", "0");
			postObject.put("reset", false);
			postObject.put("newRank", String.valueOf(newRank));
			posts.put(postObject);
			jsonObject.put("posts",posts);
			requestTagNewsSlider(jsonObject);
		} catch (JSONException e) {
			// If the body cannot be built, the error is only logged, so no request is sent and no
			// toast is shown.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Posts the tag body; the success toast needs "count" to be exactly "1". A response without
	 * "count" throws JSONException, which is only logged, so no toast appears.
	 */
	private void requestTagVibeSlider(JSONObject jsonObject) {
		String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/tags/upsert");

		VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						if (jsonObject == null) {
							return;
						}
						try {
							String count = jsonObject.getString("count");
							if (!TextUtils.isEmpty(count) && count.equals("1")) {
								showToast(R.string.status_successfully);
							} else {
								showToast(R.string.status_fail);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				dismiss();
			}
		});
		request.fireOneTime();
	}

	/**
	 * Differs from the vibe request in its success rule: any non-empty "count" other than "0",
	 * ignoring case, counts as success, so "2" shows the success toast.
	 */
	private void requestTagNewsSlider(JSONObject jsonObject) {
		String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/newsfeed/updatepost?userid=3");

		VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						if (jsonObject == null) {
							return;
						}
						try {
							String count = jsonObject.getString("count");
							if (!TextUtils.isEmpty(count) && !count.equalsIgnoreCase("0")) {
								showToast(R.string.status_successfully);
							} else {
								showToast(R.string.status_fail);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				dismiss();
			}
		});
		request.fireOneTime();
	}
	/**
	 * Builds {"postId", "tags":[id], "postRank":text} and posts it; postId is left out of the body
	 * when the post's id is empty.
	 */
	private void tagToVibeSlider(MonitorPost postObj, String tagRank) {
		if(postObj == null){
			return;
		}
		// Without a picked tag there is nothing to tag the post with, so nothing is sent.
		if(tagIds == null){
			showToast(R.string.status_fail);
			return;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			String postId = null;
			if(!TextUtils.isEmpty(postObj.getPostId())){
				postId = postObj.getPostId();
				jsonObject.put("postId",postId);
			}
			jsonObject.put("tags", new JSONArray(tagIds));
			jsonObject.put("postRank", tagRank);
			requestTagVibeSlider(jsonObject);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sends a status change as a GET with no body; the status word and the current user id go into
	 * the URL. postObj must be non-null here, which setupDialog checks before any row can be
	 * tapped.
	 */
	private void sendStatus(String status) {
		String postId = null;
		if(!TextUtils.isEmpty(postObj.getPostId())){
			postId = postObj.getPostId();
		}
		// An empty post id leaves postId null, and string concatenation then puts the text "null"
		// into the path.
		String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/v3" +
				"/vposts/" + postId + "/"+status+"?"+"userid="+ AppContext.getCurrentUserId()+ "&"+Util.getDefaultParamsOld());
		VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						if (jsonObject == null) {
							return;
						}
						try {
							// As with the vibe request, only a "count" of exactly "1" shows the
							// success toast.
							String count = jsonObject.getString("count");
							if (!TextUtils.isEmpty(count) && count.equals("1")) {
								showToast(R.string.status_successfully);
							} else {
								showToast(R.string.status_fail);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// A network error only calls dismiss(); no toast is shown.
				dismiss();
			}
		});
		request.fireOneTime();
	}
}
