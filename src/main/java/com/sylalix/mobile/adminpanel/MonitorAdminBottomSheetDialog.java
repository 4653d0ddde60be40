package com.sylalix.mobile.adminpanel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetAdapter;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The admin's moderation sheet for a post: approve or reject the post, or block or unblock its
 * author. The results go to the MonitorListener.
 */
public class MonitorAdminBottomSheetDialog extends BottomSheetDialogFragment {

    public interface MonitorListener {
        void show(String message);

        void block();

        void unBlock();
    }

    private static final String BLOCK_USER = "Block user";
    private static final String UNBLOCK_USER = "Unblock user";

    private Context context;
    private MonitorPost postObj;
    private OnNewsItemClickListener newsItemClickListener;
    private int position;
    private MonitorListener monitorListener;

    public MonitorAdminBottomSheetDialog() {
    }

    public MonitorAdminBottomSheetDialog(Context context, MonitorPost postObj, OnNewsItemClickListener clickListener,
                                         int position, MonitorListener monitorListener) {
        this.context = context;
        this.postObj = postObj;
        this.newsItemClickListener = clickListener;
        this.position = position;
        this.monitorListener = monitorListener;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(context != null ? context : dialog.getContext(), R.layout.newscardsheetbottomlayout, null);
        dialog.setContentView(contentView);
        if (postObj == null) {
            return;
        }
        final ArrayList<NewsCardBottomSheetItemModel> items = new ArrayList<>();
        items.add(new NewsCardBottomSheetItemModel(getString(R.string.approve), null, 0));
        items.add(new NewsCardBottomSheetItemModel(getString(R.string.reject), null, 0));
        items.add(new NewsCardBottomSheetItemModel(postObj.isMemberBlocked() ? UNBLOCK_USER : BLOCK_USER, null, 0));
        ListView listView = contentView.findViewById(R.id.list_items);
        listView.setAdapter(new NewsCardBottomSheetAdapter(context, items));
        listView.setOnItemClickListener((parent, view, index, id) -> {
            String text = items.get(index).getText();
            if (getString(R.string.approve).equalsIgnoreCase(text)) {
                sendStatus("approve");
            } else if (getString(R.string.reject).equalsIgnoreCase(text)) {
                sendStatus("reject");
            } else {
                blockMember(BLOCK_USER.equals(text));
            }
            dismiss();
        });
    }

    private void sendStatus(String status) {
        if (TextUtils.isEmpty(postObj.getPostId())) {
            return;
        }
        String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/" + postObj.getPostId()
                + "/" + status + "?userid=" + AppContext.getCurrentUserId() + "&" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.GET, url, null, response -> {
            if (response != null && monitorListener != null) {
                monitorListener.show("1".equals(response.optString("count")) ? "success" : response.optString("message"));
            }
        }, error -> {
            if (monitorListener != null) {
                monitorListener.show("failed");
            }
        }).fireOneTime();
    }

    private void blockMember(final boolean block) {
        String memberId = postObj.getTargetUsers();
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("memberId", AppContext.getCurrentUserId());
            payload.put("blockedMemberId", memberId);
            payload.put("blocked", block);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/member/block/?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            if (response != null && "1".equals(response.optString("count")) && monitorListener != null) {
                if (block) {
                    monitorListener.block();
                } else {
                    monitorListener.unBlock();
                }
            }
        }, error -> {
        }).fireOneTime();
    }
}
