/*
 * Shows one two-person conversation and sends new messages in it. Both network calls go through
 * ResponseHandler, and results come back to onResponse and onErrorResponse tagged with a
 * request-type constant. onCreate reads the extras that IntentBuilder wrote, wires the list and
 * the send button, then loads the thread. A load replaces the whole message list and may fill in
 * the conversation id, while a successful send appends the message returned. The typed text is
 * cleared as soon as a send is issued and is kept in sendingText so that a failed send can put it
 * back.
 */
package com.sylalix.mobile.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.constants.DetailedConstants;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages between the signed-in member and one other member ("who"), with a box to send a
 * new one. Built through IntentBuilder; the conversation id is optional, the other member's id is
 * what the messages are fetched and sent by.
 */
public class ConversationDetailActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    /**
     * The load request appends member/<own id>/with/<other id> to this base, and the send request
     * appends send; both then add the default query parameters.
     */
    private static final String MESSAGES_URL = "https://api.newsapp.example/pvrest-2/restapi/messages/";
    /**
     * Passed to ResponseHandler and handed back to the listener methods, so a single listener can
     * tell the two calls apart.
     */
    private static final int REQUEST_MESSAGES = 1;
    private static final int REQUEST_SEND = 2;

    /**
     * Shared with the adapter by reference; it is cleared, refilled or appended to but never
     * replaced, so the adapter always sees the same instance.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessagesDetailAdapter adapter;
    private RecyclerView recyclerView;
    private EditText messageEditText;
    /**
     * conversationId may start null when the intent carried none; a load response with a non-empty
     * id overwrites it, and each later send uses the latest value.
     */
    private String whoId, conversationId;
    /**
     * Text of the most recent send attempt. A second send issued before the first one fails
     * overwrites it.
     */
    private String sendingText;

    public static class IntentBuilder {
        private String whoId, whoName, whoImageUrl, conversationId;

        public static IntentBuilder getBuilder() {
            return new IntentBuilder();
        }

        public IntentBuilder setWhoDetails(String id, String name, String imageUrl) {
            this.whoId = id;
            this.whoName = name;
            this.whoImageUrl = imageUrl;
            return this;
        }

        public IntentBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        /**
         * These extra keys must match the ones onCreate reads; builder fields left unset are
         * stored as null extras.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, ConversationDetailActivity.class);
            intent.putExtra("who.id", whoId);
            intent.putExtra("who.name", whoName);
            intent.putExtra("who.image.url", whoImageUrl);
            intent.putExtra("conversation.id", conversationId);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to every view inflated below;
        // a night-mode value of 0 selects the day theme and any other value the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_detail);
        whoId = getIntent().getStringExtra("who.id");
        conversationId = getIntent().getStringExtra("conversation.id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("who.name"));
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom and anchors the list
        // there.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessagesDetailAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        messageEditText = findViewById(R.id.commentEditText);
        findViewById(R.id.btnKeywordSend).setOnClickListener(v -> sendMessage());
        loadMessages();
    }

    private void loadMessages() {
        // Without a network the list stays empty and only a toast is shown.
        if (!Util.isConnectedToNetwork(this)) {
            Util.displayNoNetworkToast(this);
            return;
        }
        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(ConversationDetailResponse.class);
        handler.setListener(this);
        handler.setType(REQUEST_MESSAGES);
        // The path is built from the two member ids, not the conversation id, so loading works
        // even when no conversation id was passed in.
        handler.makeRequest(MESSAGES_URL + "member/" + AppContext.getMemberId() + "/with/" + whoId
                + "?" + Util.getDefaultParamsOld());
    }

    private void sendMessage() {
        String text = messageEditText.getText().toString().trim();
        // The trim turns whitespace-only input into an empty string, which is dropped, and nothing
        // is sent without a recipient id.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(whoId)) {
            return;
        }
        if (!Util.isConnectedToNetwork(this)) {
            Util.displayNoNetworkToast(this);
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("memberId", AppContext.getMemberId());
            payload.put("toMemberId", whoId);
            // conversationId may be null; org.json's put with a null value removes the key instead
            // of storing null, so the payload then has no conversationId at all.
            payload.put("conversationId", conversationId);
            payload.put("message", text);
            ResponseHandler handler = new ResponseHandler(this);
            handler.setClazz(Message.class);
            handler.setListener(this);
            handler.setType(REQUEST_SEND);
            handler.setRequestType("post");
            handler.setPayload(payload);
            handler.makeRequest(MESSAGES_URL + "send?" + Util.getDefaultParamsOld());
            // Saved only after the request is issued; the box is then cleared at once, without
            // waiting for the reply.
            sendingText = text;
            messageEditText.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object object, int type) {
        // Responses that arrive after the activity has started finishing are dropped, so the views
        // of a closing screen are left untouched.
        if (isFinishing()) {
            return;
        }
        if (type == REQUEST_MESSAGES && object instanceof ConversationDetailResponse) {
            ConversationDetailResponse response = (ConversationDetailResponse) object;
            // An empty id in the response keeps the id already known instead of wiping it.
            if (!TextUtils.isEmpty(response.getConversationId())) {
                conversationId = response.getConversationId();
            }
            messages.clear();
            if (response.getMessages() != null) {
                messages.addAll(response.getMessages());
            }
        } else if (type == REQUEST_SEND && object instanceof Message) {
            // The message returned by the server goes at the end of the list, where stackFromEnd
            // and the scroll below keep it in view.
            messages.add((Message) object);
        } else {
            // An unknown type or a payload of the wrong class leaves the list and the adapter
            // untouched.
            return;
        }
        adapter.notifyDataSetChanged();
        // Skipped for an empty list, where size minus one would be the invalid position -1.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Load failures are silent; only a failed send restores the text and shows a toast.
        if (type != REQUEST_SEND || isFinishing()) {
            return;
        }
        // The failed text is put back only when the box is still empty, so anything typed since is
        // never overwritten.
        if (TextUtils.isEmpty(messageEditText.getText())) {
            messageEditText.setText(sendingText);
        }
        Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getPageName() {
        return DetailedConstants.PAGE_MESSAGE_CONVERSTION;
    }
}
