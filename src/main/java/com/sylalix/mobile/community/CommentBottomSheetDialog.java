/*
 * Shows a bottom-sheet menu of actions for one comment and carries out the one the user taps. The
 * constructor captures the comment, host activity, list listener, page type, list position and
 * post-owner id, and onViewCreated builds the menu from them. Items depend on whether the current
 * member wrote the comment, owns the post or has already blocked the author, and icons switch on
 * the night-mode preference. A tap is matched by its label against string resources, then sends a
 * Volley POST (delete, block member, block comment), opens the report dialog or hands editing back
 * to the listener, and the sheet dismisses itself.
 */
package com.sylalix.mobile.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetAdapter;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.NewsDetailFragment;
import com.sylalix.mobile.other.ReportArticalDialog;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements DetailResponse.HandlerListener so that a post fetched by getAllPreferences comes back
 * through onResponse, tagged with the request code it was sent with.
 */
public class CommentBottomSheetDialog extends BottomSheetDialogFragment implements DetailResponse.HandlerListener {

    /**
     * Request code checked in onResponse beside code 2, which the pocket-save fetch uses.
     */
    private static final int POST_ANSWER = 3;
    private static final int POST_ANSWER_EDIT = 4;

    private Activity activity;
    private boolean isSaved;
    private boolean isHideImage;
    /**
     * Chosen by the constructor from the host activity's type.
     */
    private String newsTypeId;
    private String memberId;
    private String pageType;
    private int position;
    private OnNewsItemClickListener newsItemClickListener;
    private DetailedDBProvider detailedDBProvider;
    /**
     * The comment the sheet acts on; it stays null in an instance made through the no-arg
     * constructor, and onViewCreated then closes at once.
     */
    private Comment answer;
    /**
     * When it matches the current member id (ignoring case), a Delete item is also offered on
     * other members' comments.
     */
    private String postOwnerId;
    /**
     * Set while the menu is built and read again on tap, so the block item asks for the opposite
     * of the author's current state.
     */
    private boolean isMemberBlocked;
    private NewsDetailFragment newsDetailFragment;

    /**
     * Leaves every field unset; the framework uses this constructor when it recreates the
     * fragment.
     */
    public CommentBottomSheetDialog() {}

    public void setFragmentInstance(NewsDetailFragment newsDetailFragment){
        this.newsDetailFragment=newsDetailFragment;
    }

    /**
     * The arguments are kept only in fields, not in a Bundle, which is why the ValidFragment lint
     * check is suppressed; a recreated copy does not get them back.
     */
    @SuppressLint("ValidFragment")
    public CommentBottomSheetDialog(Activity activity, Comment answer, OnNewsItemClickListener onNewsItemClickListener, String pageType,
                                    int position, String postOwnerId){
        this.activity=activity;
        // A NewsDetailActivity host gets one type id with isHideImage true; any other host gets
        // the other id with isHideImage false.
        if(activity instanceof NewsDetailActivity)
        {
            newsTypeId="99";
            isHideImage =true;
        }else{
            newsTypeId="95";
            isHideImage =false;
        }
        this.pageType=pageType;
        this.position = position;
        this.newsItemClickListener =onNewsItemClickListener;
        detailedDBProvider=new DetailedDBProvider();
        this.answer=answer;
        this.postOwnerId = postOwnerId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared news-card sheet layout; onViewCreated then looks up cancel_layout
        // and list_items in it.
        return inflater.inflate(R.layout.newscardsheetbottomlayout, container, false);
    }

    /**
     * Fetches the URL through DetailResponse, parsing the reply as a CommunityPost; type is
     * returned to onResponse as requestCode, and the one caller passes 2.
     */
    private void getAllPreferences(String url, int type) {
        DetailResponse detailResponse = new DetailResponse();
        (detailResponse).setHandlerListener(this);
        detailResponse.setaClass(CommunityPost.class);
        detailResponse.setType(type);
        detailResponse.makeServerRequest(url);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A copy made again through the no-arg constructor (e.g. on rotation) has no comment,
        // activity or listener to act on, so it closes.
        if (answer == null) {
            dismiss();
            return;
        }
        RelativeLayout cancelLayout = (RelativeLayout) view.findViewById(R.id.cancel_layout);
        final ArrayList<NewsCardBottomSheetItemModel> items = new ArrayList<>();


        // With no signed-in member, memberId stays null, equalsIgnoreCase(null) returns false and
        // nobody counts as the creator.
        if(!TextUtils.isEmpty(AppContext.getMemberId())){
            memberId = AppContext.getMemberId();
        }
        Boolean isCreator = false;
        if(answer != null && answer.getWho() != null && !TextUtils.isEmpty(answer.getWho().getId()))
        {
            isCreator = answer.getWho().getId().equalsIgnoreCase(memberId);
        }
        if (isCreator) {
            // Own comment: edit and delete
            if (CountrySharedPreference.getInstance().getNightMode() == 0){

                // On the "user_rating_and_reviews" page the author's own comment offers only
                // Delete, not Edit.
                if(!"user_rating_and_reviews".equalsIgnoreCase(pageType)) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_day));
                }
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete), null, R.drawable.ic_card_bottom_sheet_delete_day));

            } else {
                if(!"user_rating_and_reviews".equalsIgnoreCase(pageType)) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_night));
                }
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete), null, R.drawable.ic_card_bottom_sheet_delete_night));
            }
        } else {
            // The block label shows Unblock when LabelHelper already lists the author as blocked;
            // a missing author is checked with an empty id.
            isMemberBlocked = LabelHelper.isMemberBlocked(answer != null && answer.getWho() != null ? answer.getWho().getId() : "");
            if (isMemberBlocked) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockchannel), null, R.drawable.ic_block_dark));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockchannel), null, R.drawable.ic_block_light));
                }
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel), null, R.drawable.ic_block_dark));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel), null, R.drawable.ic_block_light));
                }
            }
            // Blocking the single comment is offered for every comment the member did not write.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.bottom_sheet_block_comment), null, R.drawable.ic_block_dark));
            } else {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.bottom_sheet_block_comment), null, R.drawable.ic_block_light));
            }
            // Post owner may delete comments on their post
            if (!TextUtils.isEmpty(postOwnerId) && postOwnerId.equalsIgnoreCase(AppContext.getMemberId())) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete), null, R.drawable.ic_card_bottom_sheet_delete_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete), null, R.drawable.ic_card_bottom_sheet_delete_night));
                }
            }

            // Report is added last for other members' comments.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetReportArticle), null, R.drawable.ic_card_bottom_sheet_report_day));
            } else
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetReportArticle), null, R.drawable.ic_card_bottom_sheet_report_night));

        }

        if(view==null){
            return;
        }
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The click listener indexes the same items list by row position, so list order and
        // on-screen order must stay the same.
        NewsCardBottomSheetAdapter newsCardBottomSheetAdapter = new NewsCardBottomSheetAdapter(activity, items);
        ListView list = (ListView) view.findViewById(R.id.list_items);
        list.setAdapter(newsCardBottomSheetAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dispatch compares label text with string resources, so a Delete from the author
                // branch and one from the post-owner branch take the same path.
                String item = items.get(i).getText();
                if (item.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetRemovefromPockets)) ||
                        item.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetSavetoPockets))) {
                    updateSaveToPocketStatus(answer, !isSaved);
                    dismiss();
                } else if (item.equalsIgnoreCase(getResources().getString(R.string.delete))) {
                    // The delete payload carries the answer id, post id and current user id for
                    // the toggleanswer request.
                    JSONObject jsonObject = new JSONObject();

                    try {

                        jsonObject.put("answerId",answer.getAnswerId());
                        jsonObject.put("postId",answer.getPostId());
                        jsonObject.put("userId",AppContext.getCurrentUserId());
                        requsetToNetWork(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The toast and dismissal happen immediately, without waiting for the reply;
                    // the reply callback later hides the row through the listener.
                    showToast(R.string.answer_delete_permentally);
                    dismiss();
                } else if (item.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetReportArticle))) {
                    // The report dialog gets the post id and the author's name, or an empty name
                    // when the author is missing, and is shown with an empty Bundle through the
                    // host activity's FragmentManager.
                    DialogFragment fragment = new ReportArticalDialog(answer.getPostId(), answer.getWho() != null ? answer.getWho().getName() : "");
                    FragmentManager fm = getActivity().getFragmentManager();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    fragment.show(fm, "Sample Fragment");
                    dismiss();
                } else if (item.equalsIgnoreCase(getResources().getString(R.string.edit_post))) {
                    // Editing is handed back to the listener with the stored list position; the
                    // other two arguments are null.
                    newsItemClickListener.onItemClicked(position, null, null);
                    dismiss();
                } else if (item.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetblockchannel))
                        ||item.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetunblockchannel))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "comment");
                    AnalyticsHelper.getInstance().logEvent("trk_member_block", bundle);
                    String memberId = "";
                    if (answer != null && answer.getWho() != null) {
                        // Reads the block state again at tap time, so a true isMemberBlocked sends
                        // an unblock and a false one sends a block.
                        isMemberBlocked = LabelHelper.isMemberBlocked(answer.getWho()!= null ? answer.getWho().getId() : "");
                    }

                    // The author id goes in as the answerId parameter and the comment's answer id
                    // as postId; the toast reports the requested outcome, not the server's reply.
                    requestBlockUser(answer.getWho()!= null ? answer.getWho().getId() : memberId, !isMemberBlocked, answer.getAnswerId(), "comment creator");
                    Toast.makeText(activity, !isMemberBlocked ? getString(R.string.member_blocked) : getString(R.string.member_unblocked), Toast.LENGTH_SHORT).show();
                    dismiss();

                } else if (item.equalsIgnoreCase(getResources().getString(R.string.bottom_sheet_block_comment))) {
                    AnalyticsHelper.getInstance().logEvent("trk_comment_block", new Bundle());
                    requestBlockComment(answer.getAnswerId(), "comment");
                    Toast.makeText(AppContext.getInstance(), getResources().getString(R.string.comment_blocked_success), Toast.LENGTH_SHORT).show();
                    dismiss();

                }

            }
        });

    }
    /**
     * Builds the block request body: memberId is the current user, commentId the postId argument,
     * reportType the reason and blocked the flag, while blockedMemberId is added only when
     * answerId is non-empty.
     */
    private JSONObject getPostPayload(String answerId, String postId, String deleteReason,boolean isReported){

        JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put("memberId", AppContext.getCurrentUserId());
                jsonObject.put("commentId", postId);
                jsonObject.put("reportType", deleteReason);
                if (!TextUtils.isEmpty(answerId)) {
                    jsonObject.put("blockedMemberId", answerId);
                }
                jsonObject.put("blocked", isReported);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns without sending when the id is empty. A reply whose "count" parses to 1 or more
     * updates LabelHelper's local block list; a count of "0" leaves it as it was, and a
     * non-numeric count throws, which is caught and logged.
     */
    private void requestBlockUser(String answerId, boolean isReported, String postId, String deleteReason) {
        if (TextUtils.isEmpty(answerId)) {
            return;
        }

        // The default query parameters are appended before the API key is added.
        String urlVar = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());
        JSONObject requestJson = getPostPayload(answerId, postId, deleteReason, isReported);

        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(Request.Method.POST, urlVar, requestJson,
                response -> {
                    try {
                        if (response != null) {
                            String count = response.getString("count");
                            if (!TextUtils.isEmpty(count)) {
                                int countInt = Integer.parseInt(count);
                                if (countInt >= 1) {
                                    if (isReported) {
                                        LabelHelper.blockChannel(answerId);
                                    } else {
                                        LabelHelper.unblockChannel(answerId);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Timber.e(ex, "Unable to block channel");
                    }
                },
                error -> {
                    Timber.e(error, "Error blocking channel");
                });
        jsonObjRequest.fire();
    }

    /**
     * Uses the same block endpoint, passing the comment's answer id as both commentId and
     * blockedMemberId with blocked set to true; the reply body is ignored.
     */
    private void requestBlockComment(String answerId, String deleteReason) {
        if (TextUtils.isEmpty(answerId)) {
            return;
        }

        String urlVar = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());
        JSONObject requestJson = getPostPayload(answerId, answerId, deleteReason, true);

        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(Request.Method.POST, urlVar, requestJson,
                response -> {

                },
                error -> {
                    Timber.e(error, "Error blocking channel");
                });
        jsonObjRequest.fire();
    }

    /**
     * Styles this sheet with the app's bottom-sheet dialog theme.
     */
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }


    /**
     * POSTs the delete payload to toggleanswer; a success hides the row at the stored position and
     * an error only dismisses the sheet.
     */
    private void requsetToNetWork(JSONObject jsonObject){
        String urlVar =  Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/answers/toggleanswer");
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, urlVar, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                   if(newsItemClickListener!=null)
                   {
                       newsItemClickListener.hidePost(position);
                       // Clearing the listener means hidePost runs at most once for this instance.
                       newsItemClickListener = null;
                   }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();
            }
        });
        request.fire();

    }
    private void showToast(int toastMessage) {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saving fetches the full post with request code 2, and onResponse stores it; removing deletes
     * the stored post by id and posts "pockets" on the bus so subscribers can refresh.
     */
    private void updateSaveToPocketStatus(Comment mNewsArticle,boolean isSaved) {
        if (isSaved) {
            getAllPreferences("https://api.newsapp.example/pvrest-2/restapi/posts/" + mNewsArticle.getPostId() + "?" + Util.getDefaultParamsOld(), 2);
            Utils.saveToPocket(activity);
        } else {
            detailedDBProvider.deletePocketsData(mNewsArticle.getPostId());
            Utils.removeFromPOcket(activity);
            BusHandler.getInstance().getBus().post("pockets");

        }
    }

    /**
     * Code 2 is the pocket fetch: the reply is cast to CommunityPost and stored under its post id.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
            if (response != null) {
                if (requestCode == 2) {
                    CommunityPost newsArticle = (CommunityPost) response;
                    detailedDBProvider.storePocketsData(newsArticle.getPostId(), newsArticle);
                } else if (requestCode == POST_ANSWER && activity == null) {

                }
            }
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }


}
