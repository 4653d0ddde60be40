/*
 * Renders a two-option community poll card and sends the user's vote for it.
 * bindYesOrNoPollViewHolder sorts the post's options by id and then picks one of three looks:
 * already voted (plain results, the chosen button activated and labelled), live but not voted
 * (plain results), or not live and not voted (blurred percentages, bars at zero). Each option
 * button checks block status, network and any earlier vote, may check the poll end time, then
 * writes the choice onto the post and calls sendAnswerRequest, which updates the buttons at once
 * and posts the answer. The response merges counts into the post's options by id and refreshes the
 * views only while boundPost is still the post that voted, because a recycled holder may show
 * another post by then.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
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
 * Yes, No Poll Viewholder for Community Post
 */

public class YesNoPollViewHolder extends BasicCardViewHolder {

    private static final String TAG = "YesNoPollViewHolder";

    @BindView(R.id.option_1)
    public Button option1Button;

    @BindView(R.id.option_1_result)
    public TextView option1Result;

    @BindView(R.id.option_2)
    public Button option2Button;

    @BindView(R.id.option_2_result)
    public TextView option2Result;

    /**
     * Package-private rather than private because the generated binding class assigns these fields
     * directly.
     */
    @BindView(R.id.option_1_progress)
    ColorArcProgressBar option1ProgressBar;

    @BindView(R.id.option_2_progress)
    ColorArcProgressBar option2ProgressBar;

    @BindView(R.id.yes_no_container)
    LinearLayout yes_no_container;

    /**
     * Notified after a successful vote; may be null, so every call site checks it first.
     */
    private OnPollParticipationListener pollParticipationListener;

    /**
     * The post most recently passed to bindYesOrNoPollViewHolder; the request callbacks compare it
     * with the post that voted to learn whether this holder was rebound before the response
     * arrived.
     */
    private CommunityPost boundPost;

    public YesNoPollViewHolder(View itemView, Activity activity, String section,
                               OnNewsItemClickListener onNewsItemClickListener, String categoryName,
                               OnPollParticipationListener pollParticipationListener, List<String> favSourcesList,
                               final String categoryId) {
        super(itemView, activity, section, onNewsItemClickListener, categoryName, favSourcesList, categoryId);
        ButterKnife.bind(this, itemView);
        this.pollParticipationListener = pollParticipationListener;
    }


    /**
     * Picks the display state from post.isLive() and whether post.getYou() already holds an
     * option, then replaces both click listeners. A later bind overwrites the listeners, so taps
     * always act on the latest bound post.
     */
    @Override
    public void bindYesOrNoPollViewHolder(final CommunityPost postObj, final String screen) {
        // Stored first so that callbacks of requests started under an earlier binding see the
        // change.
        boundPost = postObj;
        // The typeface is chosen by the post's language id, passed as a string.
        TypefaceUtils.setSemiBoldTitle(option1Button, activity, String.valueOf(postObj.getLanguageId()));
        TypefaceUtils.setSemiBoldTitle(option2Button, activity, String.valueOf(postObj.getLanguageId()));

        // A null or empty option list hides the whole container, but the click listeners below are
        // still attached.
        if (postObj.getOptions() != null && postObj.getOptions().size() != 0) {
            // Sorts the post's own list in place, so index 0 and 1 used below are the two lowest
            // ids and later reads of getOptions() see the same order.
            orderPostOptions(postObj.getOptions());
            if(postObj != null && postObj.isLive()){
                // A non-empty option string on getYou() means this user has already voted.
                if (postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getOptions())) {
                    yes_no_container.setVisibility(View.VISIBLE);
                    // The holder's views are reused, so a blur mask set while binding an earlier
                    // post must be cleared here.
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    displayOptionsUnBlurred(postObj);
                } else {
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    option1Button.setActivated(false);
                    option2Button.setActivated(false);
                    // With fewer than two options the bars, result texts and button labels keep
                    // whatever they showed before.
                    if (postObj.getOptions() != null && postObj.getOptions().size() >= 2) {
                        option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
                        option1Result.setText(postObj.getOptions().get(0).getResult() + "%");
                        option2ProgressBar.setCurrentValues(postObj.getOptions().get(1).getResult());
                        option2Result.setText(postObj.getOptions().get(1).getResult() + "%");
                        option1Button.setText(postObj.getOptions().get(0).getName());
                        option2Button.setText(postObj.getOptions().get(1).getName());
                    }
                }
            }else {
                // Not live: a user who voted still sees plain results; anyone else sees them
                // blurred.
                if (postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getOptions())) {
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    displayOptionsUnBlurred(postObj);
                } else {
                    yes_no_container.setVisibility(View.VISIBLE);
                    option1Button.setActivated(false);
                    option2Button.setActivated(false);

                    // The real percentages are still written below, but blurred so they can't be
                    // read before voting.
                    Util.applyBlurMaskFilter(option1Result, BlurMaskFilter.Blur.NORMAL);
                    Util.applyBlurMaskFilter(option2Result, BlurMaskFilter.Blur.NORMAL);

                    // These "0%" defaults are shown only when the post has fewer than two options.
                    String firstOptionResult ="0%";
                    String seconfdOptionResult ="0%";
                    if(postObj.getOptions().size() >= 2){
                        firstOptionResult = postObj.getOptions().get(0).getResult()+"%";
                        seconfdOptionResult = postObj.getOptions().get(1).getResult()+"%";
                        option1Button.setText(postObj.getOptions().get(0).getName());
                        option2Button.setText(postObj.getOptions().get(1).getName());
                    }
                    option1Result.setText(firstOptionResult);
                    option2Result.setText(seconfdOptionResult);
                    // Bars stay at zero here so their arc does not reveal the blurred result.
                    option1ProgressBar.setCurrentValues(0);
                    option2ProgressBar.setCurrentValues(0);
                }
            }
        } else {
            yes_no_container.setVisibility(View.GONE);
        }

        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Util.checkBlockedStatus reports true the tap is dropped without further
                // feedback from this method.
                if (Util.checkBlockedStatus(activity))
                    return;
                if (Util.isConnectedToNetwork(activity)) {
                    // Goes on only when getYou() exists and holds no option; when getYou() is null
                    // or already has a choice the user gets the "already participated" message.
                    if (postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
                        if (postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getOptions())
                                || !postObj.getYou().getOptions().equals("1"))) {
                            // When live option selection is disabled the answer is sent without
                            // an expiry check.
                            if (Util.isLiveOptionSelectEnabled()) {
                                // isPollActive treats a missing or unparseable end time as active.
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    // The choice is stored on the post before the request is sent.
                                    // A second tap then gets "already participated" while the
                                    // request is pending.
                                    postObj.getYou().setOptions("1");
                                    sendAnswerRequest(postObj, "1");
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                postObj.getYou().setOptions("1");
                                sendAnswerRequest(postObj, "1");
                            }
                        }
                    } else {
                        Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pushnotif_nonetwork),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same flow as the first button, sending and storing "2".
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.checkBlockedStatus(activity))
                    return;
                if (Util.isConnectedToNetwork(activity)) {
                    if (postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
                        if (postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getOptions())
                                || !postObj.getYou().getOptions().equals("2"))) {
                            if (Util.isLiveOptionSelectEnabled()) {
                                // Same expiry rule as the first button.
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    // Stored before sending, as for the first button, so repeated
                                    // taps are refused while the request is pending.
                                    postObj.getYou().setOptions("2");
                                    sendAnswerRequest(postObj, "2");
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                postObj.getYou().setOptions("2");
                                sendAnswerRequest(postObj, "2");
                            }
                        }

                    } else {
                        Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pushnotif_nonetwork),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Compares epoch milliseconds: with endTs "5000" and now at 6000 ms it returns false. The UTC
     * zone does not change getMillis(), so the result does not depend on the device's time zone.
     */
    private boolean isPollActive(String endTs) {

        boolean active = true;
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long pollEndTimeInMillis = Long.parseLong(endTs);
                DateTime now = new DateTime(DateTimeZone.UTC);
                long nowInMillis = now.getMillis();
                if (nowInMillis > pollEndTimeInMillis) {
                    active = false;
                } else {
                    active = true;
                }
            }
        } catch (Exception e) {
            // malformed end time: the poll is treated as active
        }

        return active;
    }

    /**
     * Callers reach this only after checking that getYou() and its option string are present. Any
     * option value other than "1" or "2" leaves every view unchanged.
     */
    private void displayOptionsUnBlurred(CommunityPost communityPost) {
        if (communityPost.getYou().getOptions().equals("1")) {
            option1Button.setActivated(true);
            option2Button.setActivated(false);
            if (communityPost.getOptions().size() >= 2) {
                option1ProgressBar.setCurrentValues(communityPost.getOptions().get(0).getResult());
                option1Result.setText(communityPost.getOptions().get(0).getResult() + "%");
                option2ProgressBar.setCurrentValues(communityPost.getOptions().get(1).getResult());
                option2Result.setText(communityPost.getOptions().get(1).getResult() + "%");
                // The chosen option gets the localized "you" label on a second line.
                option1Button.setText(communityPost.getOptions().get(0).getName() + "\n" + activity.getString(R.string.you_label));
                option2Button.setText(communityPost.getOptions().get(1).getName());
            }
        } else if (communityPost.getYou().getOptions().equals("2")) {
            option1Button.setActivated(false);
            option2Button.setActivated(true);
            if (communityPost.getOptions().size() >= 2) {
                option1ProgressBar.setCurrentValues(communityPost.getOptions().get(0).getResult());
                option1Result.setText(communityPost.getOptions().get(0).getResult() + "%");
                option2ProgressBar.setCurrentValues(communityPost.getOptions().get(1).getResult());
                option2Result.setText(communityPost.getOptions().get(1).getResult() + "%");
                option1Button.setText(communityPost.getOptions().get(0).getName());
                option2Button.setText(communityPost.getOptions().get(1).getName() + "\n" + activity.getString(R.string.you_label));
            }
        }
    }

    /**
     * Ascending by getId(); the two options then always land in the same buttons no matter what
     * order the server sent.
     */
    private void orderPostOptions(List<Option> options) {
        Collections.sort(options, new Comparator<Option>() {
            @Override
            public int compare(Option optionOne, Option optionTwo) {
                return optionOne.getId().compareTo(optionTwo.getId());
            }
        });
    }

    /**
     * Updates only the buttons before the network call; the percentages change only when the
     * response arrives. Any answer string other than "1" is drawn as the second option.
     */
    private void sendAnswerRequest(CommunityPost communityPost, String communityAnswerString) {

        if (communityPost.getOptions() != null && communityPost.getOptions().size() >= 2) {
            if (communityAnswerString.equals("1")) {
                option1Button.setActivated(true);
                option2Button.setActivated(false);
                option1Button.setText(communityPost.getOptions().get(0).getName() + "\n" + activity.getString(R.string.you_label));
                option2Button.setText(communityPost.getOptions().get(1).getName());
            } else {
                option1Button.setActivated(false);
                option2Button.setActivated(true);
                option1Button.setText(communityPost.getOptions().get(0).getName());
                option2Button.setText(communityPost.getOptions().get(1).getName() + "\n" + activity.getString(R.string.you_label));
            }
        }
        JSONObject communityAnswerRequest = createJsonrequest(communityAnswerString, communityPost.getPostId());
        makeJsonCommunityAnswerPostRequest(communityAnswerString, communityAnswerRequest, communityPost);
    }

    /**
     * Builds the POST body from the current user id, the post id, the chosen option and the
     * anonymity setting. If a put throws, the error is printed and the partly filled object is
     * still sent.
     */
    private JSONObject createJsonrequest(String option, String postId) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("userId", AppContext.getCurrentUserId());
            jObj.put("postId", postId);
            jObj.put("options", option);
            jObj.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * Fires once; on failure the optimistic selection made in sendAnswerRequest is cleared.
     */
    private void makeJsonCommunityAnswerPostRequest(final String option, final JSONObject jobj,
                                                    final CommunityPost communityPostObj) {

        // Util.appendApiKey adds the API key to the endpoint before the request is built.
        String url = Util.appendApiKey("https://api.pollapp.example/rest-2/restapi/answers/answerpoll");
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST,
                url, jobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response or an unparseable body returns early, so the choice already
                // written onto the post stays in place.
                if (response == null) {
                    return;
                }
                // Parsing json
                PollResponse pollResponse = new Gson().fromJson(response.toString(),
                        PollResponse.class);

                if (pollResponse == null) {
                    return;
                }
                String success = pollResponse.getSuccess();
                // Any value other than "success" changes nothing and does not notify the listener.
                if ("success".equals(success)) {
                    // The holder now shows another post, so the results go only into the voting
                    // post's data and the listener is told, while these views, which belong to the
                    // other post, are left alone.
                    if (boundPost != communityPostObj) {
                        changeCommunitysetOptions(pollResponse.getOptions(), communityPostObj);
                        if (pollParticipationListener != null) {
                            pollParticipationListener.onPollParticipation(option, communityPostObj);
                        }
                        return;
                    }
                    // Bars and result texts are made visible and unblurred, whatever state the
                    // bind left them in.
                    option1ProgressBar.setVisibility(View.VISIBLE);
                    option2ProgressBar.setVisibility(View.VISIBLE);
                    option1Result.setVisibility(View.VISIBLE);
                    option2Result.setVisibility(View.VISIBLE);
                    option1Result.getPaint().setMaskFilter(null);
                    option2Result.getPaint().setMaskFilter(null);
                    // An empty option list in the response leaves the views as they were, but the
                    // listener is still notified below.
                    if (pollResponse.getOptions() != null && pollResponse.getOptions().size() > 0) {
                        changeCommunitysetOptions(pollResponse.getOptions(), communityPostObj);
                        if (communityPostObj.getOptions().size() == 2) {
                            option1ProgressBar.setCurrentValues(communityPostObj.getOptions().get(0).getResult());
                            option2ProgressBar.setCurrentValues(communityPostObj.getOptions().get(1).getResult());
                            option1Result.setText(communityPostObj.getOptions().get(0).getResult() + "%");
                            option2Result.setText(communityPostObj.getOptions().get(1).getResult() + "%");
                        } else if (pollResponse.getOptions().size() == 1) {
                            option1ProgressBar.setCurrentValues(communityPostObj.getOptions().get(0).getResult());
                            option1Result.setText(communityPostObj.getOptions().get(0).getResult() + "%");
                        }
                    }

                    if (pollParticipationListener != null) {
                        pollParticipationListener.onPollParticipation(option, communityPostObj);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the choice lets the user tap again, because the click handlers refuse
                // any post whose option is already set.
                if (communityPostObj.getYou() != null) {
                    communityPostObj.getYou().setOptions(null);
                }
                // Buttons are reset only if this holder still shows the failed post; otherwise
                // they belong to another post.
                if (boundPost == communityPostObj) {
                    option1Button.setActivated(false);
                    option2Button.setActivated(false);
                    if (communityPostObj.getOptions() != null && communityPostObj.getOptions().size() >= 2) {
                        option1Button.setText(communityPostObj.getOptions().get(0).getName());
                        option2Button.setText(communityPostObj.getOptions().get(1).getName());
                    }
                }
            }
        });
        request.fireOneTime();
    }

    /**
     * For each option in the response, finds the first option in the post with an equal id and
     * copies its count, result and total count. Response options with no match are ignored. For
     * example, response {id 2, result 60} updates only the post option with id 2 and leaves id 1
     * untouched.
     */
    private void changeCommunitysetOptions(List<Option> optionsList, CommunityPost communityPost) {
        if (communityPost.getOptions() != null && communityPost.getOptions().size() > 0
                && optionsList != null && optionsList.size() > 0) {
            for (Option communityAPIOption : optionsList) {
                for (Option homeScreenOption : communityPost.getOptions()) {
                    if (communityAPIOption.getId().equals(homeScreenOption.getId())) {
                        homeScreenOption.setCount(communityAPIOption.getCount());
                        homeScreenOption.setResult(communityAPIOption.getResult());
                        homeScreenOption.setTotalCount(communityAPIOption.getTotalCount());
                        break;
                    }
                }
            }
        }
    }
}
