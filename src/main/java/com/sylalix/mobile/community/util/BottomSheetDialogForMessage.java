/*
 * Shows a bottom sheet with a single list row that blocks or unblocks one member, and sends that
 * change to the server. setupDialog reads the member's current state from LabelHelper, stores it
 * in isMemberBlocked, and builds the row text from a string resource plus memberName. The click
 * listener sends the opposite of that state to requestBlockUser and shows a toast. LabelHelper
 * itself is updated only later, in the network response callback, when the server reports a count
 * of "1".
 */
package com.sylalix.mobile.community.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetAdapter;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Bottom sheet offering one action, block or unblock, for a single member. The context given to
 * the constructor, or the dialog's own when none was given, is used both to inflate the layout
 * and to show toasts.
 */
public class BottomSheetDialogForMessage extends BottomSheetDialogFragment{

    /**
     * Used to inflate the layout, build the adapter and show toasts; it stays null after the
     * no-argument constructor until setupDialog takes it from the dialog.
     */
    private Context context;
    /**
     * Set in setupDialog before the list is shown; the click handler sends its negation and picks
     * the toast text from it.
     */
    private boolean isMemberBlocked ;
    private String memberId;
    private String memberName;

    public BottomSheetDialogForMessage(){

    }

    /**
     * memberId may be null; later calls replace null with an empty string, which makes
     * requestBlockUser return without sending anything.
     */
    public BottomSheetDialogForMessage(Context context,String memberId,String memberName) {
        this.context = context;
        this.memberId = memberId;
        this.memberName = memberName;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (context == null)
            context = dialog.getContext();
        final View view = View.inflate(context, R.layout.newscardsheetbottomlayout, null);
        dialog.setContentView(view);

        List<NewsCardBottomSheetItemModel> items = new ArrayList<NewsCardBottomSheetItemModel>();
        // A null id is looked up as an empty string.
        isMemberBlocked = LabelHelper.isMemberBlocked(memberId != null ? memberId : "");
        // If the member is blocked, the one row offers unblock. Otherwise it offers block, with
        // the icon chosen by night mode: a value of 0 gives ic_block_dark and any other value
        // gives ic_block_light.
        if (isMemberBlocked)
            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetunblockchannel) + " " + memberName, getResources().getString(R.string.communitycardbottomsheetunblockchannel_subtitle), R.drawable.ic_block_selected_dark));
        else if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel) + " " + memberName, getResources().getString(R.string.communitycardbottomsheetblockchannel_subtitle), R.drawable.ic_block_dark));
        }
        else{
            items.add(new NewsCardBottomSheetItemModel(getResources().getString(R.string.newscardbottomsheetblockchannel) + " " + memberName, getResources().getString(R.string.communitycardbottomsheetblockchannel_subtitle), R.drawable.ic_block_light));
        }

        final NewsCardBottomSheetAdapter newsCardAdapter = new NewsCardBottomSheetAdapter(context, items);
        ListView listView = view.findViewById(R.id.list_items);
        listView.setAdapter(newsCardAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String currentText = items.get(position).getText();

                // The text is compared, ignoring case, with both labels built exactly as in
                // setupDialog, so a change to either label's format must be made in both places; a
                // row with other text does nothing.
                if ((currentText.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetblockchannel) + " " + memberName))||(currentText.equalsIgnoreCase(getResources().getString(R.string.newscardbottomsheetunblockchannel) +" " + memberName)))
                {
                    // Sends the opposite of the current state, so a blocked member (true) gives
                    // memberBlock false, which asks for an unblock.
                    requestBlockUser(memberId != null ? memberId : "", !isMemberBlocked);
                    // Shown as soon as the request is fired, without waiting for the response. It
                    // reads the state from before the click: true shows member_unblocked.
                    Toast.makeText(context, (isMemberBlocked ? getString(R.string.member_unblocked) : getString(R.string.member_blocked)), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }

    private void requestBlockUser(String memberid, boolean memberBlock) {
        if (TextUtils.isEmpty(memberid))
            return;
        String requestUrl = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());


        // The body carries the current user's id, the target id and the requested flag. A
        // JSONException is only printed, and the request is still sent with whatever fields were
        // already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", AppContext.getCurrentUserId());
            jsonObject.put("blockedMemberId", memberid);
            jsonObject.put("blocked", memberBlock);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Only a count equal to "1", ignoring case, updates LabelHelper. If "count" is
                    // missing, getString throws; the catch below logs it and leaves LabelHelper
                    // unchanged.
                    if (response != null && response.getString("count").equalsIgnoreCase("1")) {
                        if (memberBlock) {
                            LabelHelper.blockChannel(memberid);
                        } else {
                            LabelHelper.unblockChannel(memberid);
                        }
                    }

                } catch (Exception e) {
                    Timber.e(e, "Unable to block channel");

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is only logged, so LabelHelper keeps its old state even though
                // the toast has already been shown.
                Timber.e(error, "Error blocking channel");
            }
        });

        request.fire();

    }
}
