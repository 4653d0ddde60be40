/*
 * Runs one configurable Volley request and fills in the parsed result before handing it to a
 * ResponseHandlerListener. Callers first set the target class, request type, payload or header
 * map, listener and an integer type tag, then call makeRequest. This object acts as both the
 * success and the error callback. On success, responses that carry posts trigger a stats POST,
 * whose results are copied onto the posts, and then a duplicates POST keyed by bucket number;
 * comment lists trigger a comment stats POST instead. When those follow-up calls succeed and when
 * they fail, the listener receives the response after prefillEmptyParams has filled in missing You
 * objects and zero-count reactions.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommentStats;
import com.sylalix.mobile.community.model.CommentStatsDetail;
import com.sylalix.mobile.community.model.CommentStatsResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityPostStats;
import com.sylalix.mobile.community.model.CommunityPostStatsResponse;
import com.sylalix.mobile.community.model.DuplicateBucket;
import com.sylalix.mobile.community.model.DuplicateBucketList;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.PostStats;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.volleyrequest.GsonRequest;
import com.sylalix.mobile.volleyrequest.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implementing ResponseListener lets the same instance be passed as both the success listener and
 * the error listener of each request it builds.
 */
public class ResponseHandler implements ResponseListener {
	/**
	 * JSON body, sent only when requestType is "post".
	 */
	private JSONObject payload;
	/**
	 * Map handed to GsonRequest on the GET path; it starts empty, so a GET works without calling
	 * setHeader.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	private String requestType;
	private ResponseHandlerListener listener;
	/**
	 * Target type for both the Volley request and the Gson parse in onResponse; it must be set
	 * before makeRequest.
	 */
	private Class clazz;
	/**
	 * Caller-chosen tag echoed back on every listener callback, so one listener can tell several
	 * handlers apart.
	 */
	private int type;
	private Context context;
	private static final int MY_SOCKET_TIMEOUT_MS = 5 * 1000;
	/**
	 * When false, onResponse skips both stats lookups and delivers the prefilled response at once.
	 */
	private boolean findStats = true;

	public ResponseHandler(Context context) {
		this.context = context;
	}

	public Map<String, String> getHeader() {
		return params;
	}

	public JSONObject getPayload() {
		return payload;
	}

	public String getRequestType() {
		return requestType;
	}

	public int getType() {
		return type;
	}

	/**
	 * Sends the request as a POST or a GET depending on the request type.
	 * 
	 * @param url
	 */
	public void makeRequest(String url) {

		// Only the exact lowercase string "post" selects POST; null or any other value, such as
		// "POST", falls through to GET, and putting the literal first keeps a null requestType
		// from throwing.
		if ("post".equals(requestType)) {
			url = Util.appendApiKey(url);
			// The POST path sets no retry policy here and goes to the upsert queue rather than the
			// shared request queue.
			PostRequest request = new PostRequest(Request.Method.POST, url, getPayload(), this, this, clazz);
			AppContext.getInstance().addUpsertRequestToQueue(request);

		} else {
			url = Util.appendApiKey(url);
			GsonRequest request = new GsonRequest(url, clazz, params, this, this);
			// Timeout, retry count and backoff all come from Util, so GET retries are tuned in one
			// place.
			request.setRetryPolicy(new DefaultRetryPolicy(Util.getRequestTimeOut(), Util.getRequestMaxRetryCount(),
					Util.getRequestBackoffMultiplier()));
			VollySingleTon.getInstance(context).addQueue(request);
		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Volley leaves networkResponse null when no HTTP response arrived (for example on a
		// timeout), and such errors skip the logging below.
		NetworkResponse response = error.networkResponse;
		if (response != null && response.data != null) {
			switch (response.statusCode) {

			// Only a 400 body is logged, by pulling its "message" field; other status codes go
			// straight to the listener.
			case 400:
				if (response.data != null) {
					String jsonError = new String(response.data);
					Timber.e(error, trimMessage(jsonError, "message"));
				}
				break;
			}
		}

		// The listener is told of every error, with or without a logged body.
		listener.onErrorResponse(error, type);
	}

	@Override
	public void onResponse(Object response) {

		// A null result is forwarded as is, with no stats lookup and no prefill.
		if (response == null) {
			listener.onResponse(response, type);
			return;
		}

		if (response instanceof NetworkResponse) {
			NetworkResponse networkResponse = (NetworkResponse) response;
			try {

				// The charset is read from the Content-Type header and defaults to utf-8 when none
				// is given.
				String jsonStr = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
				Gson gson = new Gson();

				// If this parse throws, response stays the raw NetworkResponse, matches none of
				// the branches below and reaches the listener unchanged through the fallback.
				response = gson.fromJson(jsonStr, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Post ids feed the stats call, answer ids feed the comment stats call, and non-empty
		// bucket numbers feed the later duplicates call.
		List<String> postList = new ArrayList<>();
		List<String> answerList = new ArrayList<>();
		List<String> bucketList = new ArrayList<>();
		// Post stats endpoint by default; the comment branch swaps it for the answers endpoint.
		String url = "https://api.newsapp.example/pvrest-2/restapi/vposts/stats";
		if (response instanceof CommunityPost) {
			CommunityPost post = (CommunityPost) response;
			if (post != null) {
				postList.add(post.getPostId());
				if(!TextUtils.isEmpty(post.getBucketNum())) {
					bucketList.add(post.getBucketNum());
				}
			}
		} else if (response instanceof PostResponse) {
			PostResponse postResponse = (PostResponse) response;
			if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
				for (CommunityPost post : postResponse.getPosts()) {
					postList.add(post.getPostId());
					if(!TextUtils.isEmpty(post.getBucketNum())) {
						bucketList.add(post.getBucketNum());
					}
				}
			}
		} else if (response instanceof PostResponseV2) {
			PostResponseV2 postResponse = (PostResponseV2) response;
			if (postResponse != null && postResponse.getResponse() != null &&
					!CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
				for (CommunityPost post : postResponse.getResponse().getPosts()) {
					postList.add(post.getPostId());
					if(!TextUtils.isEmpty(post.getBucketNum())) {
						bucketList.add(post.getBucketNum());
					}
				}
			}
		} else if (response instanceof BucketResponse) {
			// Posts are gathered from every bucket, so one stats call covers all buckets of the
			// response.
			BucketResponse bucketResponse = (BucketResponse) response;
			if (bucketResponse != null && bucketResponse.getBuckets() != null && bucketResponse.getBuckets().size() > 0) {
				for (BucketModel bucketWrapper:bucketResponse.getBuckets()) {
					List<CommunityPost> genericList = bucketWrapper.getPostBuckets();
					if (genericList != null && genericList.size() > 0) {
						for (CommunityPost post : genericList) {
							postList.add(post.getPostId());

							if(!TextUtils.isEmpty(post.getBucketNum())) {
								bucketList.add(post.getBucketNum());
							}
						}
					}
				}
			}
		}else if (response instanceof CommentResponse) {
			// A single Comment is not collected here, so it gets no stats lookup and is only
			// prefilled.
			CommentResponse commentResponse = (CommentResponse) response;
			if (commentResponse != null && commentResponse.getPosts() != null && commentResponse.getPosts().size() > 0) {
				for (Comment comment : commentResponse.getPosts()) {
					answerList.add(comment.getAnswerId());
				}
				// The URL changes only when comments exist; an empty comment list keeps the post
				// URL but is never sent, because answerList stays empty.
				url = "https://api.newsapp.example/pvrest-2/restapi/answers/stats";
			}
		}

		// The branches above are mutually exclusive, so at most one list is filled and only one
		// stats call is made.
		if (!CollectionUtils.isEmpty(postList) && findStats) {

			appendPostStats(url, postList, response, bucketList);

		} else if (!CollectionUtils.isEmpty(answerList) && findStats) {

			appendCommentStats(url, answerList, response);
		} else {
			// Reached for empty lists, unrecognised types, or when findStats is false.
			listener.onResponse(prefillEmptyParams(response), type);
		}
	}

	/**
	 * Fills in defaults in place on each recognised post or comment and returns the same object,
	 * so callers can wrap a listener call in it.
	 */
	public Object prefillEmptyParams(Object response) {
		if (response instanceof CommunityPost) {
			CommunityPost post = (CommunityPost) response;
			prefillParams(post);
		} else if (response instanceof PostResponse) {
			PostResponse postResponse = (PostResponse) response;
			if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
				for (CommunityPost post : postResponse.getPosts()) {
					prefillParams(post);
				}
			}
		} else if (response instanceof PostResponseV2) {
			PostResponseV2 postResponse = (PostResponseV2) response;
			if (postResponse != null && postResponse.getResponse() != null &&
					!CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
				for (CommunityPost post : postResponse.getResponse().getPosts()) {
					prefillParams(post);
				}
			}
		} else if (response instanceof BucketResponse) {
			BucketResponse bucketResponse = (BucketResponse) response;
			if (bucketResponse != null && bucketResponse.getBuckets() != null && bucketResponse.getBuckets().size() > 0) {
				for (BucketModel bucketWrapper:bucketResponse.getBuckets()) {
					List<CommunityPost> genericList = bucketWrapper.getPostBuckets();
					if (genericList != null && genericList.size() > 0) {
						for(CommunityPost post : genericList) {
							prefillParams(post);
						}
					}
				}
			}
		} else if (response instanceof Comment) {
			Comment comment = (Comment) response;
			prefillAnswerParams(comment);
		} else if (response instanceof CommentResponse) {
			CommentResponse postResponse = (CommentResponse) response;
			if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
				for (Comment comment : postResponse.getPosts()) {
					prefillAnswerParams(comment);
				}
			}
		}
		return response;
	}

	/**
	 * Example: a post with null reactions gets an empty list, then Reaction(1,0) through
	 * Reaction(4,0) are appended, leaving four zero-count entries.
	 */
	private void prefillParams(CommunityPost post) {
		if (post == null)
			return;

		if (post.getYou() == null) {
			post.setYou(new You());
		}
		if (post.getReactions() == null) {
			post.setReactions(new ArrayList<Reaction>(1));
		}
		// Make sure all four reaction types are present
		if (post.getReactions().size() != 4) {
			for (int i = 1; i < 5; i++) {
				// Presence is tested with contains, so it depends on how Reaction defines
				// equality.
				if (!post.getReactions().contains(new Reaction(i))) {
					post.getReactions().add(new Reaction(i, 0));
				}
			}
		}
	}

	/**
	 * Same as prefillParams, but comments carry reaction ids 1 and 2 only.
	 */
	private void prefillAnswerParams(Comment comment) {
		if (comment == null)
			return;

		if (comment.getYou() == null) {
			comment.setYou(new You());
		}
		if (comment.getReactions() == null) {
			comment.setReactions(new ArrayList<Reaction>(1));
		}
		// Make sure both reaction types are present
		if (comment.getReactions().size() != 2) {
			for (int i = 1; i < 3; i++) {
				if (!comment.getReactions().contains(new Reaction(i))) {
					comment.getReactions().add(new Reaction(i, 0));
				}
			}
		}
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setFindStats(boolean value) {
		findStats = value;
	}

	public void setHeader(Map<String, String> params) {
		this.params = params;
	}

	public void setListener(ResponseHandlerListener listener) {
		this.listener = listener;
	}

	public void setPayload(JSONObject payload) {
		this.payload = payload;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the string under key, or null when json is not a JSON object or has no such key,
	 * since getString throws JSONException for a missing key. Example: {"message":"Bad id"} with
	 * key "message" gives "Bad id".
	 */
	public String trimMessage(String json, String key) {
		String trimmedString = null;

		try {
			JSONObject obj = new JSONObject(json);
			trimmedString = obj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return trimmedString;
	}

	/**
	 * Callbacks receive the handler's type tag alongside the result or error.
	 */
	public interface ResponseHandlerListener {
		public void onErrorResponse(VolleyError error, int type);

		public void onResponse(Object object, int type);
	}

	/**
	 * POSTs {"memberId": ..., "items": [post ids]} to the stats URL, copies the returned stats
	 * onto the posts inside response, and then hands over to copyBucketStats.
	 */
	private void appendPostStats(String url, List<String> list, final Object response, final List<String> bucketList) {
		String memberId = AppContext.getMemberId();
		// Default query parameters are appended after "?" before the API key is added.
		url = url + "?" + Util.getDefaultParamsOld();
		try {
			JSONObject data = new JSONObject();
			data.put("memberId", memberId);

			JSONArray jArray = new JSONArray();
			for (int index =0;index<list.size();index++) {
				jArray.put(index, list.get(index));
			}
			data.put("items", jArray);

			url = Util.appendApiKey(url);
			VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, data,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject data) {
							try {
								if (data != null) {

									CommunityPostStatsResponse statsResponse = new Gson().fromJson(data.toString(),
											CommunityPostStatsResponse.class);
									if (statsResponse != null && !CollectionUtils.isEmpty(statsResponse.getPosts()))
										copyStatsToPost(statsResponse.getPosts(), response);

								}

							} catch (Exception e) {
								Timber.e(e, "Exception parsing and assigning the stats");
							}

							// This runs outside the try, so the duplicates step and the final
							// callback still happen when the stats could not be parsed or copied.
							copyBucketStats(bucketList, response);
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Timber.e(error, "Error fetching the stats");
							// On a failed stats call the duplicates step is skipped and the
							// listener gets the response with defaults only.
							listener.onResponse(prefillEmptyParams(response), type);
						}
					});

			request.fire();
		} catch (JSONException e) {
			Timber.e(e, "JSONException fetching the stats");
			// Building the body failed, so no request is sent and the listener is called right
			// away.
			listener.onResponse(prefillEmptyParams(response), type);
		}

	}

	/**
	 * Mirrors appendPostStats for comment lists, but with no duplicates step: the listener is
	 * called straight after the stats are copied.
	 */
	private void appendCommentStats(String url, List<String> list, final Object response) {
		String memberId = AppContext.getMemberId();
		url = url + "?" + Util.getDefaultParamsOld();
		try {
			JSONObject data = new JSONObject();
			data.put("memberId", memberId);

			JSONArray jArray = new JSONArray();
			for (int index =0;index< list.size();index++) {
				jArray.put(index, list.get(index));
			}
			data.put("items", jArray);

			url = Util.appendApiKey(url);
			VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, data,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject data) {
							try {
								if (data != null) {

									// Only a CommentResponse can reach this path, because only
									// that branch of onResponse fills answerList.
									if(response instanceof CommentResponse) {
										CommentStatsResponse statsResponse = new Gson().fromJson(data.toString(),
												CommentStatsResponse.class);
										if (statsResponse != null && !CollectionUtils.isEmpty(statsResponse.getAnswers()))
											copyStatsToAnswers(statsResponse.getAnswers(), response);
									}
								}

							} catch (Exception e) {
								Timber.e(e, "Exception parsing and assigning the stats");
							}

							// Called whether or not parsing succeeded, so each successful fetch
							// yields exactly one listener callback.
							listener.onResponse(prefillEmptyParams(response), type);
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Timber.e(error, "Error fetching the stats");
							listener.onResponse(prefillEmptyParams(response), type);
						}
					});

			request.fire();
		} catch (JSONException e) {
			Timber.e(e, "JSONException fetching the stats");
			listener.onResponse(prefillEmptyParams(response), type);
		}

	}

	/**
	 * Views and answer count are overwritten unconditionally. A stats entry without a You gets a
	 * fresh empty You, which then replaces the comment's own.
	 */
	private void copyAnswerStats(Comment post, CommentStatsDetail stats) {
		if (stats == null)
			return;
		post.setViews(stats.getViews());
		post.setAnswerCount(stats.getAnswers());
		if (stats.getYou() == null) {
			stats.setYou(new You());
		}
		if (stats.getYou() != null)
			post.setYou(stats.getYou());

		if (stats.getReactions() != null)
			post.setReactions(stats.getReactions());
	}

	/**
	 * Matches stats to comments by answer id and ignores stats whose id matches no comment.
	 */
	public void copyStatsToAnswers(List<CommentStats> postList, Object response) {
		if(CollectionUtils.isEmpty(postList)) {
			return;
		}

		if (response instanceof Comment) {
			Comment postItem = (Comment) response;
			for (CommentStats postStats : postList) {
				if (postStats.getAnswerId().equals(postItem.getAnswerId())) {
					copyAnswerStats(postItem, postStats.getAnswerStats());
					break;
				}
			}
		} else if (response instanceof CommentResponse) {
			CommentResponse postResponse = (CommentResponse) response;
			if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
				// The break stops at the first comment with a matching id, so if two comments
				// share an id only the earlier one is updated.
				for (CommentStats postStats : postList) {
					for (Comment post : postResponse.getPosts()) {
						if (postStats.getAnswerId().equals(post.getAnswerId())) {
							copyAnswerStats(post, postStats.getAnswerStats());
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Views, answers and shares are overwritten unconditionally. You and reactions are replaced
	 * only when the stats supply them, and a post still lacking a You gets an empty one.
	 */
	private void copyStats(CommunityPost post, PostStats stats) {
		if (stats == null)
			return;
		post.setViews(stats.getViews());
		post.setAnswers(stats.getAnswers());
		post.setShares(stats.getShares());

		if (stats.getYou() != null) {
			post.setYou(stats.getYou());

		}
		if (post.getYou() == null) {
			post.setYou(new You());
		}

		if (stats.getReactions() != null)
			post.setReactions(stats.getReactions());

		// Poll options are matched by id; a stats option with no matching post option is ignored,
		// and post options with no stats keep their old counts.
		if (post.getOptions() != null && post.getOptions().size() > 0 && stats.getOptions() != null
				&& stats.getOptions().size() > 0) {
			for (Option option : stats.getOptions()) {
				for (Option itemOption : post.getOptions()) {
					if (option.getId().equals(itemOption.getId())) {
						itemOption.setCount(option.getCount());
						itemOption.setResult(option.getResult());
						itemOption.setTotalCount(option.getTotalCount());
						break;
					}
				}
			}
		}

		// Tags are replaced only when the stats carry a non-empty tag list, so an empty list never
		// clears existing tags.
		if(stats.getTags() != null && !CollectionUtils.isEmpty(stats.getTags().getTags())) {
			post.setTags(stats.getTags().getTags());
		}

		// Rating and resolved flag are always overwritten, even when the stats leave them at
		// default values.
		post.setOverallRating(stats.getOverallRating());
		post.setResolved(stats.isResolved());
	}


	//copies the fetched stats onto the matching posts
	public void copyStatsToPost(List<CommunityPostStats> postList, Object response) {
		// Each stats entry is matched by post id against the posts of the recognised response
		// type, and an empty stats list changes nothing.
		if(CollectionUtils.isEmpty(postList)) {
			return;
		}

		if (response instanceof CommunityPost) {
			CommunityPost postItem = (CommunityPost) response;
			for (CommunityPostStats postStats : postList) {
				if (postStats.getPostId().equals(postItem.getPostId())) {
					copyStats(postItem, postStats.getPostStats());
					break;
				}
			}
		} else if (response instanceof PostResponse) {
			PostResponse postResponse = (PostResponse) response;
			if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
				// For each stats entry the inner loop breaks at the first post with that id.
				// Example: stats for "a" and "b" against posts [a, c] update only post a.
				for (CommunityPostStats postStats : postList) {
					for (CommunityPost post : postResponse.getPosts()) {
						if (postStats.getPostId().equals(post.getPostId())) {
							copyStats(post, postStats.getPostStats());
							break;
						}
					}
				}
			}
		} else if (response instanceof PostResponseV2) {
			PostResponseV2 postResponse = (PostResponseV2) response;
			if (postResponse != null && postResponse.getResponse() != null &&
					!CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
				for (CommunityPostStats postStats : postList) {
					for (CommunityPost post : postResponse.getResponse().getPosts()) {
						if (postStats.getPostId().equals(post.getPostId())) {
							copyStats(post, postStats.getPostStats());
							break;
						}
					}
				}
			}
		} else if (response instanceof BucketResponse) {
			BucketResponse bucketResponse = (BucketResponse) response;
			if (bucketResponse != null && bucketResponse.getBuckets() != null && bucketResponse.getBuckets().size() > 0) {
				// Inside each bucket the break ends the search at the first match, but the outer
				// bucket loop keeps going, so a post id found in two buckets is updated in both.
				for (CommunityPostStats postStats : postList) {
					for (BucketModel bucketWrapper:bucketResponse.getBuckets()) {
						List<CommunityPost> genericList = bucketWrapper.getPostBuckets();
						if (genericList == null) continue;
						for(CommunityPost post : genericList) {
							if (postStats.getPostId().equals(post.getPostId())) {
								copyStats(post, postStats.getPostStats());
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Final step of the post path: it fetches duplicate items per bucket number and then calls the
	 * listener exactly once, on each path through this method.
	 */
	private void copyBucketStats(final List<String> bucketList, final Object response) {
		// With no bucket numbers, or with duplicates turned off in Util, no request is made.
		if(CollectionUtils.isEmpty(bucketList) || !Util.isDuplicatePostsEnabled()) {
			//Direct callback without making the api call if bucket list is empty or duplicates are disabled
			listener.onResponse(prefillEmptyParams(response), type);
			return;
		}
		String url = "https://api.newsapp.example/pvrest-2/restapi/vposts/dupitems";
		url = url + "?" + Util.getDefaultParamsOld();
		try {
			JSONObject data = new JSONObject();

			JSONArray jArray = new JSONArray();
			for (int index =0;index< bucketList.size();index++) {
				jArray.put(index, bucketList.get(index));
			}
			// The body is {"bucketNumbers": [...]} with no memberId; repeated bucket numbers are
			// sent as they were collected.
			data.put("bucketNumbers", jArray);

			url = Util.appendApiKey(url);
			VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, data,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject data) {
							try {
								if (data != null) {
									DuplicateBucketList bucketListResponse = new Gson().fromJson(data.toString(),
											DuplicateBucketList.class);
									if (bucketListResponse != null && !CollectionUtils.isEmpty(bucketListResponse.getBucketsResponse())) {
										// Bucket number to duplicate items; if the reply repeats a
										// bucket number, the later entry wins.
										Map<String,List<DuplicatePost>> bucketMap = new HashMap<>();
										for(DuplicateBucket vBucket:bucketListResponse.getBucketsResponse()) {
											bucketMap.put(vBucket.getBucketNum(), vBucket.getBucketItems());
										}
										copyDuplicatesToPost(bucketMap, response);
									}

								}

							} catch (Exception e) {
								Timber.e(e, "Exception parsing and assigning the duplicate items");
							}

							listener.onResponse(prefillEmptyParams(response), type);
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							Timber.e(error, "Error fetching the duplicate items");
							listener.onResponse(prefillEmptyParams(response), type);
						}
					});

			request.fire();
		} catch (JSONException e) {
			Timber.e(e, "JSONException fetching the stats");
			listener.onResponse(prefillEmptyParams(response), type);
		}
	}

	/**
	 * Sets each post's duplicates to the list stored under its bucket number, and that list is
	 * null when the map has no such key.
	 */
	public void copyDuplicatesToPost(Map<String,List<DuplicatePost>> bucketResponse, Object response) {
		if(bucketResponse == null || CollectionUtils.isEmpty(Collections.singleton(bucketResponse))) {
			return;
		}

		if (response instanceof CommunityPost) {
			CommunityPost vPost = (CommunityPost) response;
			// The lookup overwrites unconditionally, so a post whose bucket is absent from the
			// reply ends up with null duplicates.
			vPost.setDuplicates(bucketResponse.get(vPost.getBucketNum()));
		} else if (response instanceof PostResponse) {
			PostResponse postResponse = (PostResponse) response;
			if (postResponse != null && postResponse.getPosts() != null) {
				for(CommunityPost vPost:postResponse.getPosts()) {
					vPost.setDuplicates(bucketResponse.get(vPost.getBucketNum()));
				}
			}
		} else if (response instanceof PostResponseV2) {
			PostResponseV2 postResponse = (PostResponseV2) response;
			if (postResponse != null && postResponse.getResponse() != null && postResponse.getResponse().getPosts() != null) {
				for(CommunityPost vPost:postResponse.getResponse().getPosts()) {
					vPost.setDuplicates(bucketResponse.get(vPost.getBucketNum()));
				}
			}
		} else if (response instanceof BucketResponse) {
			BucketResponse bucketResponse1 = (BucketResponse) response;
			if (bucketResponse1 != null && bucketResponse1.getBuckets() != null && bucketResponse1.getBuckets().size() > 0) {
				for(BucketModel bucketWrapper:bucketResponse1.getBuckets()) {
					List<CommunityPost> genericList = bucketWrapper.getPostBuckets();
					if (genericList == null) continue;
					for(CommunityPost vPost:genericList) {
						vPost.setDuplicates(bucketResponse.get(vPost.getBucketNum()));
					}
				}
			}
		}

	}
}
