/*
 * Shows a bottom-sheet menu of actions for one community post and carries out the action the user
 * picks. Either argument constructor supplies the post, host context and page; onViewCreated then
 * builds a list of menu rows from local state, such as the saved-post store, the block and follow
 * lookups, ownership, role checks and the night-mode setting. A tap is routed by comparing the
 * row's text with string resources. Each action then either opens another screen or dialog, or
 * sends a Volley request and notifies the host list through OnNewsItemClickListener. Most actions
 * close the sheet straight away and do not wait for the server. The dismiss listener, ad-feedback
 * listener and ad view holder are optional hooks that the caller wires up before the sheet is
 * shown.
 */
package com.sylalix.mobile.community.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.adminpanel.MonitorAdminBottomSheetDialog;
import com.sylalix.mobile.adminpanel.MonitorPost;
import com.sylalix.mobile.ads.view.AdFeedbackItemListener;
import com.sylalix.mobile.ads.view.AdViewOps;
import com.sylalix.mobile.ads.view.binding.AdBinder;
import com.sylalix.mobile.ads.view.feedback.AdFeedbackDialog;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.answer.CommentPostActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.question.PostComposingActivity;
import com.sylalix.mobile.customviews.FontResizeAlertDialog;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messages.ConversationDetailActivity;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetAdapter;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.other.ReportArticalDialog;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Also serves as the MonitorListener for the admin monitor dialog it opens and as the ad-feedback
 * item listener for AdFeedbackDialog, so toasts and feedback from those child dialogs come back
 * through this instance.
 */
public class CardBottomSheetDialogue extends BottomSheetDialogFragment implements DetailResponse.HandlerListener,
        MonitorAdminBottomSheetDialog.MonitorListener, AdBinder.AdFeedbackItemListener{

    /**
     * Told which row to remove through hidePost(position) after a hide or delete request succeeds;
     * it is set to null after the first call, so a second successful response cannot remove
     * another row.
     */
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Host context, set only by the argument constructors; it is used for toasts, intents and
     * dialogs, and some paths cast it to Activity or AppCompatActivity, so it has to be an
     * activity rather than the application context.
     */
    private Context context;
    /**
     * isSaved and isMemberBlocked are read from local stores when the view is created; isResloved
     * records which resolve row was offered and is only written here.
     */
    private boolean isSaved, isResloved, isMemberBlocked;
    /**
     * page is sent as "origin" in analytics bundles and as "origin_previous" on launched intents;
     * when it equals "Recent", a delete row is added to the full menu; sourcePage is only
     * forwarded to the share dialog.
     */
    private String page, sourcePage;
    private DeviceProfile deviceProfile;
    /**
     * Intent action broadcast after a post is saved, with the extra "is.saved.post" set to true.
     */
    public static final String SAVED_POST_ACTION = "SavedPost";
    /**
     * Local store for saved ("pocket") posts and hidden post ids, created fresh by each argument
     * constructor; the no-arg constructor leaves it null.
     */
    private DetailedDBProvider detailedDBProvider;
    /**
     * Post the menu acts on; when it is null, the sheet dismisses itself as soon as its view is
     * created.
     */
    private CommunityPost postObj;
    /**
     * Author display name; the block and unblock labels are built as "<label> - " plus this name,
     * and the click handler rebuilds the same strings to recognise those rows.
     */
    private String userName;
    /**
     * When true, the full menu gains a font-size row; it has to be set through setDetailPageFlag
     * before the view is created.
     */
    private boolean isFromDetailPage = false;
    /**
     * Set only by the four-argument constructor; it limits the menu to ad reporting plus edit and
     * delete of the viewer's own post.
     */
    private boolean hideOptions = false;
    /**
     * position is the adapter index passed to hidePost; postposition is filled only by setPosition
     * and is not read by the menu logic.
     */
    private int position, postposition;
    /**
     * Outer listener and view holder used together in onAdFeedbackItemClick; both must be non-null
     * for feedback to be forwarded.
     */
    private AdFeedbackItemListener adFeedbackItemListener;
    private AdViewHolder<?> adViewHolder;
    /**
     * Fragment tag under which the ad-feedback dialog is shown.
     */
    private static final String FEEDBACK_MENU_TAG = "ad-feedback";


    /**
     * Follow flags set from the tapped row's text just before the matching follow or unfollow
     * call.
     */
    private boolean isFollowUser = false;
    private boolean isMessageUser = false;
    private boolean isFollowQuestion = false;

    /**
     * Used when the framework recreates the fragment; with no post, context or store set,
     * onViewCreated dismisses it at once.
     */
    public CardBottomSheetDialogue() {

    }

    /**
     * Builds the JSON body for the block endpoint: the current user id as memberId, postId,
     * reportType and the blocked flag.
     */
    private JSONObject getPostPayload(String blockedMemberId, String postId, String reportType, boolean isBlocked) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", AppContext.getCurrentUserId());
            jsonObject.put("postId", postId);
            jsonObject.put("reportType", reportType);
            // blockedMemberId is left out of the body when null or empty, rather than sent as an
            // empty value.
            if (!TextUtils.isEmpty(blockedMemberId))
                jsonObject.put("blockedMemberId", blockedMemberId);
            jsonObject.put("blocked", isBlocked);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the partly filled object is still
            // returned and sent.
            e.printStackTrace();
        }
        return jsonObject;

    }

    /**
     * Asks the server to hide the post with a GET on its hide path. Only on success is the id
     * stored locally as hidden and the host row removed.
     */
    private void makeJsonRequest() {// onHideMenu
        final String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/posts/" + postObj.getPostId() + "/hide?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest mRequest = new VolleyJsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.v("response", response.toString());
                        // The id is stored before the host is notified, so the hidden state is
                        // already in the local store when the list updates.
                        detailedDBProvider.storehidepostid(postObj.getPostId());
                        if (newsItemClickListener != null) {
                            newsItemClickListener.hidePost(position);
                            // Cleared so that the same dialog instance cannot remove a second row
                            // through a later callback.
                            newsItemClickListener = null;
                        }
                    }
                }, new Response.ErrorListener() {
            // Failures are dropped without feedback; the row stays in the list and nothing is
            // stored.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mRequest.fire();
    }

    /**
     * Sends a block request for a post; it returns without any request when the id is null or
     * empty. The response body is not read, and only failures are logged.
     */
    private void requestBlockPost(String blockedMemberId, String reportType) {
        if (TextUtils.isEmpty(blockedMemberId))
            return;
        String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());
        // The same id is passed as both blockedMemberId and postId; the menu calls this with the
        // post id, so the body carries the post id in both fields with blocked set to true.
        JSONObject jsonObject = getPostPayload(blockedMemberId, blockedMemberId, reportType, true);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                response -> {

                }, error -> {
            Timber.e(error, "Error blocking channel");
        });
        request.fire();
    }

    /**
     * Sends a block or unblock request for a member, then updates the local block list only if the
     * server reports at least one affected record.
     */
    private void requestBlockUser(String blockedMemberId, boolean isBlocked, String postId, String reportType) {
        if(TextUtils.isEmpty(blockedMemberId))
            return;

        String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());
        JSONObject jsonObject = getPostPayload(blockedMemberId, postId, reportType, isBlocked);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                response -> {
                    if(response != null) {
                        try {
                            // For example, a count of "2" with isBlocked true calls
                            // blockChannel(id); a count of "0" leaves the local list unchanged.
                            String count = response.getString("count");
                            if (!TextUtils.isEmpty(count)) {
                                int countValue = Integer.parseInt(count);
                                if (countValue >= 1) {
                                    if (isBlocked)
                                        LabelHelper.blockChannel(blockedMemberId);
                                    else
                                        LabelHelper.unblockChannel(blockedMemberId);
                                }
                            }
                        } catch (Exception e) {
                            // A missing "count" key or a non-numeric value throws; the exception
                            // is caught here and the local list is not updated.
                            e.printStackTrace();
                        }
                    }
                }, error -> {
            Timber.e(error, "Error blocking channel");
        });
        request.fire();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (context == null) {
            return;
        }
        if (response == null) {
            return;
        }
    }

    /**
     * Follows or unfollows through MemberUtils, tagged with "bottomsheet" as the source. On follow
     * it derives a display name and image from the post; on unfollow it picks which id to send.
     */
    private void requsetNetWork(String postId, CommunityPost post, boolean isFollow,
                                CommunityTypeEnum communityType) {
        if(isFollow) {
            String name = null;
            String imageUrl = null;
            if (post != null) {
                name = post.getTitle();
                // The name falls back to combined description text when the title is empty. For
                // example, a post with no title and a description yields the combined description
                // as the name.
                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(post.getDescription()))
                    name = Utils.getCombinedText(post.getDescription());
                // Only the first small image URL is used; with a null or empty list, imageUrl
                // stays null.
                if (post.getImageUrlSmall() != null && post.getImageUrlSmall().size() > 0) {
                    imageUrl = post.getImageUrlSmall().get(0);
                }
            }
            // The follow call always uses the post's own id, not the postId argument.
            MemberUtils.follow(post.getPostId(), communityType, name, imageUrl, "1", "bottomsheet");
        } else {
            // For every type except MEMBER, the postId argument is replaced with the post's id, or
            // with null when the post or its id is missing; MEMBER keeps the id passed in.
            if(communityType != CommunityTypeEnum.MEMBER) {
                postId = (post != null && !TextUtils.isEmpty(post.getPostId())) ? post.getPostId() : null;
            }
            MemberUtils.unfollow(postId, communityType, "bottomsheet");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A copy made again through the no-arg constructor (e.g. on rotation) has no post,
        // context or DB provider to act on, so it closes.
        if (postObj == null) {
            dismiss();
            return;
        }
        final RelativeLayout topLayout;
        topLayout = view.findViewById(R.id.cancel_layout);

        // Rows are added in a fixed order, and the click handler reads items.get(itemPosition), so
        // this list is the only link between a displayed row and its action.
        final ArrayList<NewsCardBottomSheetItemModel> items = new ArrayList<>();
        String postid = "";
        if (postObj != null) {
            postid = postObj.getPostId();
        }

        // The saved state is read from the local store; with an empty post id, isSaved keeps its
        // previous value, which is false on a new instance.
        if (!TextUtils.isEmpty(postid)) {
            isSaved = detailedDBProvider.isPostSavedInPocket(postid);
        }
        // The block state comes from LabelHelper's local list, not from the server, so it reflects
        // the outcome of earlier block requests only.
        if (postObj != null && postObj.getWho() != null) {
            isMemberBlocked = LabelHelper.isMemberBlocked(postObj.getWho() != null ? postObj.getWho().getId() : "");
        }

        if(postObj != null && postObj.getWho() != null && !TextUtils.isEmpty(postObj.getWho().getName())) {
            userName = postObj.getWho().getName();
        }

        // The post counts as the viewer's own only when the author id is present and matches the
        // current member id, ignoring case; a null author or id gives false.
        boolean isMyPost = (postObj != null && postObj.getWho() != null && postObj.getWho().getId() != null)
                && postObj.getWho().getId().equalsIgnoreCase(AppContext.getMemberId());

        // The ad-report row is added before either branch, so sponsored posts offer it even when
        // hideOptions is set.
        if (postObj != null && postObj.sponsorableAd != null) {
            // A night-mode value of 0 selects the day drawable; any other value selects the night
            // variant. The same choice repeats for every row below.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.report_this_ad), null, R.drawable.ic_card_bottom_sheet_report_day));
            } else {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.report_this_ad), null, R.drawable.ic_card_bottom_sheet_report_night));
            }
        }

        // The reduced menu only lets the author edit or delete, with no report, save, follow,
        // block or share rows.
        if (hideOptions) {
            // Editing is offered only for news type ids "99" and "95"; for the author's other
            // posts, only delete appears.
            if (isMyPost && ("99".equals(postObj.getNewsTypeId()) || "95".equals(postObj.getNewsTypeId()))) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_night));
                }
            }
            if (isMyPost) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_night));
                }
            }
        } else {

            // The report row is left out only when an ordinary user views their own post. An admin
            // or moderator sees it even on their own post, and anyone sees it on other people's
            // posts.
            if ((!Utils.isAdmin() && !Util.amIModerator() && isMyPost)) {
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.report), null, R.drawable.ic_card_bottom_sheet_report_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.report), null, R.drawable.ic_card_bottom_sheet_report_night));
                }
            }

            // The resolve row is shown only to a stored member profile with a non-empty employee
            // id; the subtitle is the same whether or not the post is resolved.
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null && !TextUtils.isEmpty(member.getEmployeeId())) {
                // A resolved post shows the ticked "resolved" row; otherwise the unticked
                // "resolve" row uses a dark or light radio icon depending on night mode.
                if (postObj != null && postObj.isResolved()) {
                    isResloved = true;
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.resolved), getResources().getString(R.string.Reslove_subtitle), R.drawable.ic_radio_on_tick_tinted));
                } else {
                    isResloved = false;
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.resolve), getResources().getString(R.string.Reslove_subtitle), R.drawable.ic_radio_off_dark));
                    } else {
                        items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.resolve), getResources().getString(R.string.Reslove_subtitle), R.drawable.ic_radio_off_light));
                    }
                }
            }

            // The author, admins and moderators get delete, plus edit for type ids "99" and "95".
            if (isMyPost || Utils.isAdmin() || Util.amIModerator()) {
                if ("99".equals(postObj.getNewsTypeId()) || "95".equals(postObj.getNewsTypeId())) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_day));
                    } else {
                        items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.edit_post), null, R.drawable.ic_card_bottom_sheet_edit_night));
                    }
                }
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_night));
                }
            }

            // The font-size row is added only when setDetailPageFlag(true) was called before the
            // view was created.
            if (isFromDetailPage) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.font_Selection), null, R.drawable.ic_card_bottom_sheet_font_size_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.font_Selection), null, R.drawable.ic_card_bottom_sheet_font_size_night));
                }
            }

            // Pages named exactly "Recent" (case-sensitive) get a delete row whatever the
            // ownership, so an owner there sees delete twice; both rows open the same
            // confirmation.
            if ("Recent".equals(page)) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.delete_post), null, R.drawable.ic_card_bottom_sheet_delete_night));
                }
            }

            // Save and unsave toggle on isSaved; the click handler passes !isSaved, so a saved
            // post is removed from the store and an unsaved one is stored.
            if (isSaved) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.un_save), null, R.drawable.ic_card_bottom_sheet_saved_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.un_save), null, R.drawable.ic_card_bottom_sheet_saved_night));
                }
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.save), null, R.drawable.ic_card_bottom_sheet_save_day));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.save), null, R.drawable.ic_card_bottom_sheet_save_night));
                }
            }

            // Follow and unfollow are offered only for other people's posts that have a named,
            // non-anonymous author.
            if(!isMyPost) {// for other member
                if (postObj != null && postObj.getWho() != null && !TextUtils.isEmpty(userName) && !postObj.getWho().isAnonymous()) {
                    // The follow state comes from LabelHelper's local list; the later assignments
                    // repeat the value it already holds.
                    isFollowUser = LabelHelper.isMemberFollowing(postObj.getWho().getId());
                    if (isFollowUser) {
                        isFollowUser = true;
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.unfollow_bottom), null, R.drawable.ic_card_bottom_sheet_unfollow_day));
                        } else {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.unfollow_bottom), null, R.drawable.ic_card_bottom_sheet_unfollow_night));
                        }
                    } else {
                        isFollowUser = false;
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.follows), null, R.drawable.ic_card_bottom_sheet_follow_day));
                        } else {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.follows), null, R.drawable.ic_card_bottom_sheet_follow_night));
                        }
                    }
                }
            }

            // The block-author row needs a non-empty author name because the name is part of the
            // label; the block-post row is added for every post that is not the viewer's own.
            if(!isMyPost) {
                if (postObj != null && !TextUtils.isEmpty(userName)) {
                    if (isMemberBlocked) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockchannel) + " - " + userName, null, R.drawable.ic_block_dark));
                        } else {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockchannel) + " - " + userName, null, R.drawable.ic_block_light));
                        }
                    } else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel) + " - " + userName, null, R.drawable.ic_block_dark));
                        } else {
                            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel) + " - " + userName, null, R.drawable.ic_block_light));
                        }
                    }
                }
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockpost), null, R.drawable.ic_block_dark));
                } else {
                    items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockpost), null, R.drawable.ic_block_light));
                }
            }

            // Share is the last row of the full menu and appears in it for every post.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.share), null, R.drawable.ic_card_bottom_sheet_share_day));
            } else {
                items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.share), null, R.drawable.ic_card_bottom_sheet_share_night));
            }
        }

        if (view == null) {
            return;
        }

        // Tapping the cancel area notifies the dismiss listener before closing, which a plain
        // dismiss() elsewhere in the menu does not do.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardBottomSheetDialogDismissListener != null) {
                    cardBottomSheetDialogDismissListener.onDismissOptionsMenu();
                }
                dismiss();
            }
        });
        final NewsCardBottomSheetAdapter adapter = new NewsCardBottomSheetAdapter(context, items);
        final ListView listMenu = (ListView) view.findViewById(R.id.list_items);
        listMenu.setAdapter(adapter);
        // Rows carry no action id, so the action is chosen by comparing the tapped row's text with
        // string resources in this order. Two actions whose labels resolve to the same text would
        // both run the first matching branch.
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int itemPosition, long id) {
                final Bundle bundle = new Bundle();
                // Every analytics event sent from this handler carries the page as "origin".
                bundle.putString("origin", page);

                String text = items.get(itemPosition).getText();

                // The sheet closes right after the confirmation dialog is created; that dialog
                // belongs to the host activity, so it stays on screen after the sheet is gone.
                if (text.equalsIgnoreCase(getResources().getString(R.string.delete_post))) {
                    showDeleteAlertDialog();
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.un_save)) || text.equalsIgnoreCase(getResources().getString(R.string.save))) {
                    // The event name is the same for save and unsave.
                    AnalyticsHelper.getInstance().logEvent("trk_post_save", bundle);
                    updateSaveToPocketStatus(postObj, !isSaved);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheethidepost))) {
                    AnalyticsHelper.getInstance().logEvent("trk_post_hide", bundle);
                    makeJsonRequest();
                    showToast(R.string.hide_post_msg);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.report_this_ad))) {
                    // showAdFeedbackMenu does nothing unless the post has a sponsored ad with a
                    // feedback URL and the context is an AppCompatActivity.
                    showAdFeedbackMenu(postObj);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.report))) {
                    // Missing post id, author name or type id reach the report dialog as null
                    // rather than as empty strings.
                    AnalyticsHelper.getInstance().logEvent("trk_post_report", bundle);
                    String postId = null;
                    String channelName = null;
                    String newsTypeId = null;
                    if (!TextUtils.isEmpty(postObj.getPostId())) {
                        postId = postObj.getPostId();
                    }
                    if (postObj.getWho() != null && !TextUtils.isEmpty(postObj.getWho().getName())) {
                        channelName = postObj.getWho().getName();
                    }
                    if (!TextUtils.isEmpty(postObj.getNewsTypeId())) {
                        newsTypeId = postObj.getNewsTypeId();
                    }

                    ReportArticalDialog dialog = new ReportArticalDialog(postId, channelName, newsTypeId);
                    // The report dialog is shown on the platform fragment manager of the activity,
                    // not on the support manager used for the admin dialog.
                    final android.app.FragmentManager fm = getActivity().getFragmentManager();
                    dialog.setArguments(new Bundle());
                    dialog.show(fm, "Sample Fragment");
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.edit_post))) {
                    // The whole post is passed as the "post.question.info" extra so the composer
                    // can prefill the edit.
                    Intent intent = new Intent(context, PostComposingActivity.class);
                    intent.putExtra("post.question.info", postObj);
                    intent.putExtra("origin_previous", page);
                    startActivity(intent);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.resolve)) || text.equalsIgnoreCase(getResources().getString(R.string.resolved))) {
                    // Resolving always opens the comment screen with news type id "95" and the
                    // post id as the question id, whether the post was already resolved or not.
                    Intent intent = CommentPostActivity.IntentBuilder.getBuilder()
                            .setResolve(true)
                            .setNewsTypeId("95")
                            .setQuestionId(postObj.getPostId())
                            .build(context);
                    intent.putExtra("origin_previous", page);
                    startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.font_Selection))) {
                    // Opened with a null second argument on the platform fragment manager.
                    FontResizeAlertDialog fontDialog = new FontResizeAlertDialog(context, null);
                    fontDialog.show(getActivity().getFragmentManager(), "Sample Fragment");
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetblockchannel) + " - " + userName) ||
                        text.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetunblockchannel) + " - " + userName)) {
                    AnalyticsHelper.getInstance().logEvent("trk_member_block", bundle);

                    if (postObj != null && postObj.getWho() != null) {
                        // The block state is read again before acting, so a change made since the
                        // menu was built, for example from another screen, is respected.
                        isMemberBlocked = LabelHelper.isMemberBlocked(postObj.getWho() != null ? postObj.getWho().getId() : "");
                    }
                    // The request asks for the opposite of the current state: currently blocked
                    // gives isBlocked false (unblock), and not blocked gives true; an author
                    // without an id sends "", and requestBlockUser then returns without a request.
                    requestBlockUser(postObj.getWho() != null ? postObj.getWho().getId() : "",
                            !isMemberBlocked, postObj.getPostId(), "post creator");
                    // The toast is chosen from the state before the request and shown at once,
                    // before the server answers.
                    Toast.makeText(context, (!isMemberBlocked ? getString(R.string.member_blocked) : getString(R.string.member_unblocked)), Toast.LENGTH_SHORT).show();
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetunblockpost))) {
                    AnalyticsHelper.getInstance().logEvent("trk_post_block", bundle);
                    // The post id is passed in place of a member id, so requestBlockPost puts it
                    // in both the blockedMemberId and postId fields.
                    requestBlockPost(postObj.getPostId(), "post");
                    // The toast uses the application context, so it still shows after the sheet
                    // has been dismissed.
                    Toast.makeText(AppContext.getInstance(),
                            getResources().getString(R.string.post_blocked_success), Toast.LENGTH_SHORT).show();
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.message_user) + " " + userName)) {
                    // Returns without dismissing when the author id or name is missing, so the
                    // sheet stays open.
                    if (postObj == null || postObj.getWho() == null || TextUtils.isEmpty(postObj.getWho().getId())
                            || TextUtils.isEmpty(userName))
                        return;
                    Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder().setWhoDetails(postObj.getWho().getId(),
                            postObj.getWho().getName(), postObj.getWho().getImageUrl()).build(context);
                    intent.putExtra("origin_previous", page);
                    startActivity(intent);
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.equalsIgnoreCase(getResources().getString(R.string.unfollow_question)) ||
                        text.equalsIgnoreCase(getResources().getString(R.string.follow_question))) {
                    // Tapping "unfollow question" sets isFollowQuestion to true, which the request
                    // call below negates to false, so it leads to an unfollow; "follow question"
                    // leads to a follow.
                    if (text.equalsIgnoreCase(getResources().getString(R.string.unfollow_question))) {
                        isFollowQuestion = true;
                        showToast(R.string.turn_off_notifications);
                    } else {
                        isFollowQuestion = false;
                        showToast(R.string.turn_on_notifications);
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("refIds", postObj.getPostId());
                        jsonObject.put("memberId", AppContext.getMemberId());
                        jsonObject.put("communityTypeId", LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.QUESTION));
                        String name = postObj.getTitle();
                        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(postObj.getDescription())) {
                            name = Utils.getCombinedText(postObj.getDescription());
                        }
                        if (!TextUtils.isEmpty(name))
                            jsonObject.put("name", name);
                        if (postObj.getImageUrlSmall() != null && postObj.getImageUrlSmall().size() > 0)
                            jsonObject.put("imageUrl", postObj.getImageUrlSmall().get(0));
                        jsonObject.put("anonymous", AppContext.getAnonymousStatus());
                        jsonObject.put("notificationEnabled", true);
                        jsonObject.put("followTypeId", "1");
                        // Follow and unfollow go through MemberUtils with the QUESTION type and
                        // the post id.
                        requsetNetWork(postObj.getPostId(), postObj, !isFollowQuestion, CommunityTypeEnum.QUESTION);
                    } catch (JSONException e) {
                        Log.e("jsonobject", "jsonobject");
                    }
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.contains(getResources().getString(R.string.unfollow_bottom)) || text.contains(getResources().getString(R.string.follows))) {
                    if (text.contains(getResources().getString(R.string.unfollow_bottom))) {
                        isFollowUser = true;
                        // A news post gets the channel wording in the toast, and any other post
                        // gets the user wording; the toast is shown before the request.
                        if(postObj != null && postObj.isNews()) {
                            CustomToast.makeText(context,
                                    context.getResources().getString(R.string.your_unfollow_channel),
                                    CustomToast.LENGTH_SHORT, 1).show();
                        } else {
                            CustomToast.makeText(context,
                                    context.getResources().getString(R.string.unfollow_user),
                                    CustomToast.LENGTH_SHORT, 1).show();
                        }
                        Who who = postObj.getWho();
                        if (who != null){// follow/unfollow member/channel
                            // Util.isMember decides whether the author is followed as a MEMBER or
                            // as a CHANNEL, and the same test is applied for follow below.
                            CommunityTypeEnum cte = Util.isMember(who) ? CommunityTypeEnum.MEMBER : CommunityTypeEnum.CHANNEL;
                            MemberUtils.unfollow(who.getId(), cte, "dialogue");
                        }
                    } else {
                        isFollowUser = false;
                        if(postObj != null && postObj.isNews()) {
                            CustomToast.makeText(context,
                                    context.getResources().getString(R.string.your_follow_channel),
                                    CustomToast.LENGTH_SHORT, 1).show();
                        } else {
                            CustomToast.makeText(context,
                                    context.getResources().getString(R.string.follow_user),
                                    CustomToast.LENGTH_SHORT, 1).show();
                        }
                        Who who = postObj.getWho();
                        if (who != null) {
                            CommunityTypeEnum cte = Util.isMember(who) ? CommunityTypeEnum.MEMBER : CommunityTypeEnum.CHANNEL;
                            MemberUtils.follow(who.getId(), cte, who.getName(), who.getImageUrl(), "1", "dialogue");
                        }
                    }
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.contains(getResources().getString(R.string.report))) {
                    MonitorPost monitorPost = new MonitorPost();
                    if (postObj != null) {
                        monitorPost.setPostId(postObj.getPostId());
                        if (postObj.getWho() != null && !TextUtils.isEmpty(postObj.getWho().getId()))
                            monitorPost.setChannelId(postObj.getWho().getId());
                        // The numeric ids are turned into strings with String.valueOf, so a
                        // missing boxed value would arrive as the text "null".
                        monitorPost.setActualLanguageId(String.valueOf(postObj.getActualLanguageId()));
                        monitorPost.setGenreId(String.valueOf(postObj.getGenreId()));
                        monitorPost.setCategoryId(String.valueOf(postObj.getCategoryId()));
                        monitorPost.setNewstypeId(postObj.getNewsTypeId());
                        monitorPost.setVideotypeId(postObj.getVideoTypeId());
                        monitorPost.setTitle(postObj.getTitle());
                        monitorPost.setPublishedDate(postObj.getPublishedDate());
                        monitorPost.setGenreName(postObj.getGenreName());
                        monitorPost.setLink(postObj.getLink());
                        monitorPost.setImageUrlSmall(postObj.getImageUrl());
                        monitorPost.setDescription(postObj.getDescription());
                        monitorPost.setDisabled(postObj.isDisabled());
                        if (postObj.getWho() != null) {
                            if (!TextUtils.isEmpty(postObj.getWho().getName()))
                                monitorPost.setMemberName(postObj.getWho().getName());
                            if (!TextUtils.isEmpty(postObj.getWho().getImageUrl()))
                                monitorPost.setMemberImageUrl(postObj.getWho().getImageUrl());
                            if (!TextUtils.isEmpty(postObj.getWho().getStatus()))
                                monitorPost.setMemberStatus(postObj.getWho().getStatus());
                            // The author id is also set as the monitor post's target users.
                            if (!TextUtils.isEmpty(postObj.getWho().getId()))
                                monitorPost.setTargetUsers(postObj.getWho().getId());

                        }

                        // The admin sheet receives the host listener and position, so it can
                        // remove the row itself, and it receives this instance to report results
                        // through show, block and unBlock.
                        MonitorAdminBottomSheetDialog adminBottomSheetDialog = new MonitorAdminBottomSheetDialog(context, monitorPost,
                                newsItemClickListener, position, getInterface());
                        // This cast needs an AppCompatActivity context; the admin sheet is shown
                        // on the support fragment manager.
                        adminBottomSheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    }
                    CardBottomSheetDialogue.this.dismiss();
                } else if (text.contains(getResources().getString(R.string.share))) {
                    // share community post
                    try {
                        // When offline, only a network message is shown and no post checks run.
                        if (Util.isConnectedToNetwork(context)) {
                            //if news type is 98, check if its valid else return
                            if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                                // For type "98", a missing link blocks sharing; the early return
                                // also skips dismiss, so the sheet stays open.
                                if (TextUtils.isEmpty(postObj.getLink())) {
                                    Toast.makeText(context, context.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // For type "98", an approval check applies only to links ending in
                                // ".mp4"; other links share without one.
                                String link = postObj.getLink();
                                //if it video post & post is not approved return
                                if (link.endsWith(".mp4")) {
                                    if (!Utils.isPostApproved(postObj.getStatus())) {
                                        Toast.makeText(context, context.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            } else {
                                // All other types can be shared only once Utils.isPostApproved
                                // accepts the post's status.
                                if (postObj != null && !Utils.isPostApproved(postObj.getStatus())) {
                                    Toast.makeText(context, context.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // The share dialog receives the post id, the first medium image if
                            // there is one, the author name or "" when there is no author, the
                            // title, and the share link when one exists.
                            ShareDialogFragment dialog = new ShareDialogFragment("community", page, sourcePage);
                            // The same full-screen platform theme is passed both as the style and
                            // as the theme.
                            dialog.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
                            Bundle args = new Bundle();
                            args.putString("post.id", postObj.getPostId());
                            if (postObj.getImageUrlMedium() != null && postObj.getImageUrlMedium().size() > 0)
                                args.putString("image.url", postObj.getImageUrlMedium().get(0));
                            args.putString("channel", postObj.getWho() != null ? postObj.getWho().getName() : "");
                            args.putString("title", postObj.getTitle());
                            if (postObj != null && !TextUtils.isEmpty(postObj.getPVLink())) {
                                args.putString("share.pvlink", postObj.getPVLink());
                            }
                            dialog.setArguments(args);
                            dialog.show(getActivity().getFragmentManager(), "share");
                        } else {
                            showToastMsg(context.getResources().getString(R.string.please_connect_to_network));
                        }
                    } catch (Exception e) {
                        // Any exception raised while building or showing the share dialog is
                        // printed, and the sheet is still dismissed below.
                        e.printStackTrace();
                    }
                    CardBottomSheetDialogue.this.dismiss();
                }
            }
        });

    }

    /**
     * Must be called before the view is created, because the rows are built only once, in
     * onViewCreated.
     */
    public void setDetailPageFlag(boolean isDetailPage) {
        this.isFromDetailPage = isDetailPage;
    }

    /**
     * Stores into postposition, which is separate from the position that hidePost callbacks use.
     */
    public void setPosition(int postposition) {
        this.postposition = postposition;
    }

    /**
     * Uses the stored context, so it needs a constructor that set one.
     */
    private void showToast(int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes through ToastMaster rather than Toast directly.
     */
    private void showToastMsg(String msg) {
        ToastMaster.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    private void showToastNews(int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for confirmation before deleting. On yes it logs the event, sends the toggle request
     * and shows a deletion toast at once; on no it only closes the alert.
     */
    private void showDeleteAlertDialog() {

        // Built on the stored activity context, not the fragment's, so the alert outlives the
        // sheet that the caller dismisses straight after.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        // Not cancelable, so only the yes or no button closes the alert.
        builder.setMessage(R.string.do_you_want_delete)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("origin", page);
                        AnalyticsHelper.getInstance().logEvent("trk_post_delete", bundle);

                        // This local JSON object shadows the field of the same name, which is why
                        // the post is reached through CardBottomSheetDialogue.this.
                        JSONObject postObj = new JSONObject();
                        try {
                            // With an empty post id, the body carries only userId.
                            if (!TextUtils.isEmpty(CardBottomSheetDialogue.this.postObj.getPostId()))
                                postObj.put("postId", CardBottomSheetDialogue.this.postObj.getPostId());
                            postObj.put("userId", AppContext.getCurrentUserId());
                            requsetToNetWork(postObj);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The toast appears before the request completes, whatever the server
                        // replies.
                        showToast(R.string.question_delete_permentally);
                        CardBottomSheetDialogue.this.dismiss();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        // Button text size and fonts are set in onShow because the alert's buttons and message
        // view exist only once it is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                Button btn1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // setTextSize with a bare float sets the size in scaled pixels.
                btn1.setTextSize(15);

                Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn2.setTextSize(15);

                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    TypefaceUtils.setFontRegular(textView, context);
                }

                if (btn1 != null) {
                    TypefaceUtils.setFontRegular(btn1, context);
                }
                if (btn2 != null) {
                    TypefaceUtils.setFontRegular(btn2, context);
                }
            }
        });
        // Skips showing while the activity is finishing; the cast again assumes an activity
        // context.
        if (context != null && !((Activity) context).isFinishing()) {
            alertDialog.show();
        }

    }

    /**
     * Posts the delete body to the toggle endpoint. On success the host removes the row at
     * position once; on failure the sheet is dismissed.
     */
    private void requsetToNetWork(JSONObject jsonObject) {
        String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/vposts/togglepost");
        // delete post request
        VolleyJsonObjectRequest mRequest = new VolleyJsonObjectRequest(com.android.volley.Request.Method.POST,
                url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.hidePost(position);
                    newsItemClickListener = null;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The sheet has usually been dismissed already by the time this runs.
                dismiss();
            }
        });
        mRequest.fire();
    }

    /**
     * Saves or removes the post in the local store; it returns without doing anything when the
     * post or its id is missing.
     */
    private void updateSaveToPocketStatus(CommunityPost postObj, boolean saveToPocket) {
        if (postObj == null || TextUtils.isEmpty(postObj.getPostId()))
            return;
        if (saveToPocket) {
            // The whole post object is stored under its id, so saved posts can be shown from the
            // store.
            detailedDBProvider.storePocketsData(postObj.getPostId(), postObj);
            try {
                Intent intent = new Intent(SAVED_POST_ACTION);
                intent.putExtra("is.saved.post", saveToPocket);
                // Broadcasts SAVED_POST_ACTION with "is.saved.post" true; a failure to broadcast
                // is printed and does not undo the save.
                context.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            detailedDBProvider.deletePocketsData(postObj.getPostId());
            // Called after the local record is deleted, with only the context as argument.
            Utils.removeFromPOcket(context);
        }
    }


    /**
     * Optional; it is assigned only in showDialog and told when the sheet closes through the
     * cancel area, a cancel, or the end of the ad-feedback flow.
     */
    private CardBottomSheetDialogDismissListener cardBottomSheetDialogDismissListener;

    /**
     * Callback the host uses to learn that the options menu was closed.
     */
    public interface CardBottomSheetDialogDismissListener{
        void onDismissOptionsMenu();
    }

    /**
     * Full-menu constructor: the listener and position let hide and delete remove the matching row
     * from the host list.
     */
    public CardBottomSheetDialogue(Context context, CommunityPost postObj,
                                   OnNewsItemClickListener newsItemClickListener, String page, String sourcePage, int position) {
        this.context = context;
        this.page = page;
        this.sourcePage = sourcePage;
        this.position = position;
        this.newsItemClickListener = newsItemClickListener;
        // Each instance makes its own store accessor.
        detailedDBProvider = new DetailedDBProvider();
        this.postObj = postObj;
    }

    /**
     * Reduced-menu constructor: it sets no item listener, position or sourcePage, so a delete from
     * this menu does not remove a row in the host.
     */
    public CardBottomSheetDialogue(Context context, CommunityPost postObj,
                                   String page, boolean isHideOptions) {
        this.context = context;
        this.page = page;
        this.hideOptions = isHideOptions;
        this.postObj = postObj;
        detailedDBProvider = new DetailedDBProvider();
    }

    /**
     * Stores the dismiss listener and shows the sheet only on a live fragment manager; any
     * exception from showing is printed and swallowed, so the caller carries on without the sheet.
     */
    public void showDialog(FragmentManager fragmentManager, String fragmentTag, CardBottomSheetDialogDismissListener cardBottomSheetDialogDismissListener) {
        try {
            this.cardBottomSheetDialogDismissListener = cardBottomSheetDialogDismissListener;
            // A null or destroyed manager is skipped silently, but the listener is still stored.
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                super.show(fragmentManager, fragmentTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands this instance to the admin monitor sheet as its MonitorListener.
     */
    public MonitorAdminBottomSheetDialog.MonitorListener getInterface() {
        return this;
    }

    /**
     * Null or empty messages are ignored; "success", in any case, becomes the update-success text,
     * and any other message is shown as given.
     */
    @Override
    public void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.equalsIgnoreCase("success")) {
                Toast.makeText(context, context.getString(R.string.update_succes), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by the admin monitor sheet; it only shows the block-success toast.
     */
    @Override
    public void block() {
        Toast.makeText(context, context.getString(R.string.block_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the admin monitor sheet; it only shows the unblock-success toast.
     */
    @Override
    public void unBlock() {
        Toast.makeText(context, context.getString(R.string.unblock_success), Toast.LENGTH_SHORT).show();
    }


    /**
     * Inflates the sheet layout without attaching it; the rows are filled later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.newscardsheetbottomlayout, container, false);

        return v;
    }

    /**
     * Applies the app's bottom-sheet dialog theme.
     */
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Outer listener that receives ad-feedback choices together with adViewHolder.
     */
    public void setAdFeedbackItemListener(AdFeedbackItemListener adFeedbackItemListener) {
        this.adFeedbackItemListener = adFeedbackItemListener;
    }

    /**
     * Ad view passed back with each feedback choice; without it, feedback is not forwarded.
     */
    public void setAdViewHolder(AdViewHolder<?> adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    /**
     * Opens the ad-feedback dialog for a sponsored post. Without a feedback URL or an
     * AppCompatActivity context, nothing happens.
     */
    private void showAdFeedbackMenu(CommunityPost newsFeedObj) {
        if (newsFeedObj.sponsorableAd != null && newsFeedObj.sponsorableAd.getAdFeedback() != null
                && !TextUtils.isEmpty(newsFeedObj.sponsorableAd.getAdFeedback().getFeedbackUrl())) {
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                FragmentManager fm = activity.getSupportFragmentManager();
                AdFeedbackDialog fragment = AdFeedbackDialog.Companion.newInstance(newsFeedObj.sponsorableAd.getAdFeedback().getFeedbackUrl());
                // The result handler is registered before the dialog is shown; the casts to
                // BaseAppCompatActivity require the context to be that subclass.
                AdViewOps.INSTANCE.handleFeedbackResult(
                        (BaseAppCompatActivity) context,
                        newsFeedObj.sponsorableAd,
                        this);
                // This instance is passed as the item listener, so feedback picks arrive in
                // onAdFeedbackItemClick.
                fragment.show(
                        fm,
                        FEEDBACK_MENU_TAG,
                        this,
                        (BaseAppCompatActivity) context,
                        1000,
                        (Unit it) -> {
                            // When the feedback flow ends, the host is told the menu has closed,
                            // because the sheet itself was dismissed right after this dialog
                            // opened.
                            if (cardBottomSheetDialogDismissListener != null) {
                                cardBottomSheetDialogDismissListener.onDismissOptionsMenu();
                            }
                            // Returning null satisfies the Kotlin Unit-returning callback from
                            // Java.
                            return null;
                        }
                );
            }
        }
    }

    /**
     * Forwards the chosen feedback with the ad view holder only when both were set; otherwise the
     * choice is dropped.
     */
    @Override
    public void onAdFeedbackItemClick(@NonNull String feedback) {
        if (adFeedbackItemListener != null && adViewHolder != null) {
            adFeedbackItemListener.onAdFeedbackItemClick(adViewHolder, feedback);
        }
    }

    /**
     * Runs when the user cancels the sheet, for example with back or an outside tap, but not when
     * code calls dismiss(); the host is notified only on this path, the cancel area and the
     * ad-feedback callback.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cardBottomSheetDialogDismissListener != null) {
            cardBottomSheetDialogDismissListener.onDismissOptionsMenu();
        }
    }
}
