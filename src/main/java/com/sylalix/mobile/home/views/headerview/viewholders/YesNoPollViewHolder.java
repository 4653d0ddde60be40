package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-option poll card. The option 1 and option 2 views show the first and second of the post's
 * options after sorting by id.
 */
public class YesNoPollViewHolder extends BasicCardViewHolder {
    private static final String TAG = "YesNoPollViewHolder";

    @BindView(R.id.option_1)
    public Button option1Button;
    @BindView(R.id.option_2)
    public Button option2Button;

    @BindView(R.id.option_1_result)
    public TextView option1Result;
    @BindView(R.id.option_2_result)
    public TextView option2Result;

    @BindView(R.id.option_1_progress)
    ColorArcProgressBar option1ProgressBar;
    @BindView(R.id.option_2_progress)
    ColorArcProgressBar option2ProgressBar;

    @BindView(R.id.yes_no_container)
    RelativeLayout yes_no_container;

    public YesNoPollViewHolder(View v, Activity activity, String pageName, OnNewsItemClickListener listener, String screenLocation, String sourcePage) {
        super(v, activity, pageName, listener, screenLocation, sourcePage);
        ButterKnife.bind(this, v);
    }

    /**
     * Copies count, result and total count from the server's options onto the post's options with
     * the same id, so the post keeps the latest tallies when rebound. Server options with no
     * matching id are ignored, and nothing happens if either list is null or empty. The post's
     * list order is left unchanged.
     */
    private void changeCommunitysetOptions(List<Option> options, CommunityPost postObj) {
        if (postObj.getOptions() != null && postObj.getOptions().size() > 0 && options != null && options.size() > 0) {
            for (Option option : options) {
                for (Option postOption : postObj.getOptions()) {
                    if (option.getId().equals(postOption.getId())) {
                        postOption.setCount(option.getCount());
                        postOption.setResult(option.getResult());
                        postOption.setTotalCount(option.getTotalCount());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the answer body; "options" carries the chosen position as a string ("1" or "2"), not
     * an option id. On JSONException the object built so far is returned.
     */
    private JSONObject createJsonrequest (String selectedAnswerPosition, String postId) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userId", AppContext.getCurrentUserId());
            jsonObj.put("postId", postId);
            jsonObj.put("options", selectedAnswerPosition);
            jsonObj.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Shows an answered poll: the chosen side is activated and its label gets the "you" text on a
     * second line. A recorded option other than "1" or "2" leaves the views untouched. Results and
     * labels are set only when at least two options exist.
     */
    private void displayOptionsUnBlurred(CommunityPost item) {
        if (item.getYou().getOptions().equals("1")) {
            option1Button.setActivated(true);
            option2Button.setActivated(false);
            if (item.getOptions().size() >= 2) {
                option1ProgressBar.setCurrentValues(item.getOptions().get(0).getResult());
                option1Result.setText(item.getOptions().get(0).getResult() + "%");
                option2ProgressBar.setCurrentValues(item.getOptions().get(1).getResult());
                option2Result.setText(item.getOptions().get(1).getResult() + "%");
                option1Button.setText(item.getOptions().get(0).getName() + "\n" + activity.getString(R.string.you_label));
                option2Button.setText(item.getOptions().get(1).getName());
            }

        } else if (item.getYou().getOptions().equals("2")) {

            option1Button.setActivated(false);
            option2Button.setActivated(true);

            if (item.getOptions().size() >= 2) {
                option1ProgressBar.setCurrentValues(item.getOptions().get(0).getResult());
                option1Result.setText(item.getOptions().get(0).getResult() + "%");
                option2ProgressBar.setCurrentValues(item.getOptions().get(1).getResult());
                option2Result.setText(item.getOptions().get(1).getResult() + "%");
                option1Button.setText(item.getOptions().get(0).getName());
                option2Button.setText(item.getOptions().get(1).getName() + "\n" + activity.getString(R.string.you_label));
            }
        }
    }

    /**
     * Returns false only when endTs parses as epoch milliseconds and the current time is past it.
     * An empty, null or unparseable endTs counts as active. Example: endTs "1000" with now at 2000
     * ms gives false.
     */
    private boolean isPollActive(String endTs) {
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long endTime = Long.parseLong(endTs);

                // UTC current time.
                org.joda.time.DateTime currentTimeUTC = new org.joda.time.DateTime(DateTimeZone.UTC);

                // Epoch milliseconds do not depend on the zone, so UTC here does not change the
                // value compared with endTime.
                long currentTimeMillis = currentTimeUTC.getMillis();

                if (currentTimeMillis > endTime) {
                    return false;
                }
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Posts the answer. Only a reply whose success field is "success" reveals both results,
     * removes any blur and merges the returned percentages into the post. Errors and other replies
     * leave the card as it was, including the button already marked as chosen.
     */
    private void makeJsonCommunityAnswerPostRequest(JSONObject jsonObj, final CommunityPost postObj) {

        String answerPollUrl = "https://api.newsapp.example/pvrest-2/restapi/answers/answerpoll";
        // Strings are immutable, so the URL with the key has to be taken from the return value.
        answerPollUrl = Util.appendApiKey(answerPollUrl);

        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                answerPollUrl, jsonObj,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jobj) {
                if (jobj == null) {
                    return;
                }

                // Reply fields with no match in PollResponse are dropped, and missing ones stay
                // null.
                PollResponse pollResp = new Gson().fromJson(jobj.toString(), PollResponse.class);

                if (pollResp == null) return;

                if("success".equals(pollResp.getSuccess())) {
                    option1ProgressBar.setVisibility(View.VISIBLE);
                    option2ProgressBar.setVisibility(View.VISIBLE);
                    option1Result.setVisibility(View.VISIBLE);
                    option2Result.setVisibility(View.VISIBLE);
                    // Unanswered polls get their blur on the TextView paint, so it must be cleared
                    // here or the new percentages stay unreadable.
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);

                    if (pollResp.getOptions() != null && pollResp.getOptions().size() > 0) {
                        changeCommunitysetOptions(pollResp.getOptions(), postObj);
                        // Results are read from the post's list after merging, so the display
                        // follows the post's sorted order, not the order the server returned.
                        if (postObj.getOptions().size() == 2) {
                            option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
                            option2ProgressBar.setCurrentValues(postObj.getOptions().get(1).getResult());
                            option1Result.setText(postObj.getOptions().get(0).getResult() + "%");
                            option2Result.setText(postObj.getOptions().get(1).getResult() + "%");
                        } else if (postObj.getOptions().size() == 1) {
                            option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
                            option1Result.setText(postObj.getOptions().get(0).getResult() + "%");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        jsonObjectRequest.fireOneTime();
    }

    /**
     * Sorts in place by id so that positions 0 and 1 refer to the same options however the list
     * arrived. Every id must be non-null.
     */
    private void orderPostOptions(List<Option> options) {
        Collections.sort(options, new Comparator<Option>() {
            @Override
            public int compare(Option o1, Option o2) {
                return o1.getId().compareTo(o2.getId());
            }});
    }

    /**
     * Buttons are updated before the request is sent, so the choice shows at once; percentages are
     * filled in only when the server replies.
     */
    private void sendAnswerRequest(CommunityPost post, String answerPosition) {
        if(post.getOptions()!=null&&post.getOptions().size()>=2) {
            // Any position other than "1" is treated as option 2.
            if (answerPosition.equals("1")) {
                option1Button.setActivated(true);
                option2Button.setActivated(false);
                option1Button.setText(post.getOptions().get(0).getName() + "\n" + activity.getString(R.string.you_label));
                option2Button.setText(post.getOptions().get(1).getName());
            } else {
                option1Button.setActivated(false);
                option2Button.setActivated(true);
                option1Button.setText(post.getOptions().get(0).getName());
                option2Button.setText(post.getOptions().get(1).getName() + "\n" + activity.getString(R.string.you_label));
            }
        }
        JSONObject jsonObj = createJsonrequest(answerPosition, post.getPostId());
        makeJsonCommunityAnswerPostRequest(jsonObj, post);
    }

    /**
     * Binds a poll post. Missing or empty options hide the whole container. Live polls always show
     * results. Polls that are not live keep results blurred, with arcs at zero, until the user has
     * answered. Visible branches set activation and blur explicitly because a recycled holder
     * still carries the previous post's state.
     */
    @Override
    public void bindYesOrNoPollViewHolder(final CommunityPost postObj, String pollTitle) {

        TypefaceUtils.setSemiBoldTitle(option1Button, activity, String.valueOf(postObj.getLanguageId()));
        TypefaceUtils.setSemiBoldTitle(option2Button, activity, String.valueOf(postObj.getLanguageId()));

        if(postObj.getOptions()==null || postObj.getOptions().size()==0){
            yes_no_container.setVisibility(View.GONE);
        }else {
            // Sorting must happen before any index-based read below, because option 1 and option 2
            // views are tied to positions 0 and 1.
            orderPostOptions(postObj.getOptions());
            if (postObj != null && postObj.isLive()) {
                if(postObj.getYou()!=null && !TextUtils.isEmpty(postObj.getYou().getOptions())) {
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    displayOptionsUnBlurred(postObj);
                }else{
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    option1Button.setActivated(false);
                    option2Button.setActivated(false);
                    if(postObj.getOptions()!=null&&postObj.getOptions().size()>=2) {
                        option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
                        option1Result.setText(postObj.getOptions().get(0).getResult() + "%");
                        option2ProgressBar.setCurrentValues(postObj.getOptions().get(1).getResult());
                        option2Result.setText(postObj.getOptions().get(1).getResult() + "%");
                        option1Button.setText(postObj.getOptions().get(0).getName());
                        option2Button.setText(postObj.getOptions().get(1).getName());
                    }
                }
            } else {
                if(postObj.getYou()!=null && !TextUtils.isEmpty(postObj.getYou().getOptions())) {
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    displayOptionsUnBlurred(postObj);
                }else{
                    // Not answered yet: keep the results blurred.
                    yes_no_container.setVisibility(View.VISIBLE);
                        option1Button.setActivated(false);
                        option2Button.setActivated(false);

                        Util.applyBlurMaskFilter(option1Result, BlurMaskFilter.Blur.NORMAL);
                        Util.applyBlurMaskFilter(option2Result, BlurMaskFilter.Blur.NORMAL);
                        // With fewer than two options the results read "0%" and the button labels
                        // keep whatever they showed before.
                        int count = postObj.getOptions().size();
                        String pct1 = "0%";
                        String pct2 = "0%";
                        if (count >= 2) {
                            pct1 = postObj.getOptions().get(0).getResult() + "%";
                            pct2 = postObj.getOptions().get(1).getResult() + "%";
                            option1Button.setText(postObj.getOptions().get(0).getName());
                            option2Button.setText(postObj.getOptions().get(1).getName());
                        }
                        option1Result.setText(pct1);
                        option2Result.setText(pct2);
                        // Arcs stay at zero while unanswered, so only the blurred numbers appear.
                        option1ProgressBar.setCurrentValues(0);
                        option2ProgressBar.setCurrentValues(0);
                }
            }

        }

        // An answer is sent only when the post has a "you" object with no recorded option;
        // otherwise the already-participated message is shown. On the paths that send, the option
        // is recorded on the post before the request goes out, so later taps are refused even if
        // the request fails.
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.checkBlockedStatus(activity))
                    return;

                if (Util.isConnectedToNetwork(activity)) {
                    if(postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {

                        if (postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getOptions()) || !postObj.getYou().getOptions().equals("1"))) {
                            if (Util.isLiveOptionSelectEnabled()) {
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    postObj.getYou().setOptions("1");
                                    sendAnswerRequest(postObj, "1");
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                postObj.getYou().setOptions("1");
                                sendAnswerRequest(postObj, "1");
                            }
                        }
                    }else{
                        Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity,activity.getResources().getString(R.string.pushnotif_nonetwork),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same rules as option 1's handler, with position "2".
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.checkBlockedStatus(activity))
                    return;

                if (Util.isConnectedToNetwork(activity)) {
                    if(postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
                        if (postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getOptions()) || !postObj.getYou().getOptions().equals("2"))) {
                            if (Util.isLiveOptionSelectEnabled()) {
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    postObj.getYou().setOptions("2");
                                    sendAnswerRequest(postObj, "2");
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                postObj.getYou().setOptions("2");
                                sendAnswerRequest(postObj, "2");
                            }
                        }
                    }else{
                        Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pushnotif_nonetwork), Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
