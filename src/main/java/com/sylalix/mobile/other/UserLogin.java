/*
 * Signs the user in through Facebook or Google+ and trades the provider token with the backend for
 * a member profile, which it saves in UserSharedPref with a login type (2 Facebook, 3 Google, 1
 * guest). The host forwards its lifecycle. onCreate builds the Facebook CallbackManager and the
 * GoogleApiClient, and onStart/onStop connect and disconnect the client. setActivityResult sends
 * each activity result to the Google resolution logic or to Facebook, depending on login_type.
 * Both providers end in makeJsonRequest, whose reply updates UserLoginLayout and FbGoogleCallBack.
 * logout switches to the device's guest profile and signs out of the recorded provider. mContext
 * is cast to Activity, so it must be one.
 */
package com.sylalix.mobile.other;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.FollowsDatabaseConnection;
import com.sylalix.mobile.community.interfaces.FbGoogleCallBack;
import com.sylalix.mobile.core.FollowInfo;
import com.sylalix.mobile.detailed.LoginArticleFollowsEvent;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.profile.ProfileActivity;
import com.sylalix.mobile.home.navigation.profile.ProfileFragment;
import com.sylalix.mobile.member.AuthorizedUser;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogin implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		ResultCallback<People.LoadPeopleResult>,
		CompoundButton.OnCheckedChangeListener, ResponseHandler.ResponseHandlerListener {

	private static final String TAG = UserLogin.class.getSimpleName();

	/**
	 * Static, so it is shared by every instance: onConnectionFailed sets it to true and
	 * onConnected sets it back to false.
	 */
	public static boolean isConnectionFailed = false;
	/**
	 * Gate for the backend exchange: the Facebook and Google click handlers set it to false, and
	 * makeJsonRequest fires only while it is false, then sets it to true. A second token arriving
	 * after one click therefore sends nothing, and onCreate closes the gate until the next click.
	 */
	private static boolean isLoginprocess = true;
	private final boolean ishome;

	/**
	 * Request code for Google resolution intents and error dialogs. Its value 0 also equals
	 * Activity.RESULT_CANCELED, which the first test in setActivityResult depends on.
	 */
	private static final int RC_SIGN_IN = 0;
	private static final String EXCHANGE_TOKEN_URL = "SERVER_BASE_URL/exchangetoken";
	private static final String SELECT_SCOPES_URL = "SERVER_BASE_URL/selectscopes";
	private static final String SAVED_PROGRESS = "sign_in_progress";

	private static final String WEB_CLIENT_ID = "WEB_CLIENT_ID";
	private static final String SERVER_BASE_URL = "SERVER_BASE_URL";
	/**
	 * Defaults to Google (3). onClickOnFaceBook switches it to 2, and it decides how
	 * setActivityResult routes results and which type is stored on success.
	 */
	private int login_type = 3;
	private CallbackManager callbackManager;
	private Dialog dialog;
	private int RESULT_OK = Activity.RESULT_OK;
	boolean isonetime = false;
	private int loginType;
	private UserLoginLayout loginLayout;

	private Context mContext;

	private LoginArticleFollowsEvent loginArticleFollowsEvent;
	private boolean mRequestServerAuthCode = false;
	private boolean isLoggingOut = false;

	private boolean mServerHasToken = true;
	private TextView mStatus;

	private ArrayAdapter<String> mCirclesAdapter;

	private ArrayList<String> mCirclesList;
	private ListView mCirclesListView;

	private Button mRevokeButton;

	private Button mSignOutButton;

	private SignInButton mSignInButton;
	/* Store the connection result from onConnectionFailed callbacks */
	private ConnectionResult mConnectionResult;
	/* Track whether the sign-in button has been clicked so that we know to resolve all issues preventing sign-in
   * without waiting. */
	private boolean mSignInClicked;

	/**
	 * Lives only as long as this object: onSaveInstanceState writes into it and onCreate reads
	 * from it, so progress is restored only within the same instance.
	 */
	private Bundle outState = new Bundle();

	private GoogleApiClient mGoogleApiClient;

	/* Store the PendingIntent used to resolve connection result failures */
	private PendingIntent mSignInIntent;

	/* Store the error code for connection failures */
	private int mSignInError;
	/* Used to store the result code for resolving errors */
	private int responseCode;
	/* Used to track if an intent is in progress, so that we don't start another */
	private boolean mIntentInProgress;
	/* The default state, no sign-in to Google is in progress */
	private static final int STATE_DEFAULT = 0;
	/* A flag that indicates the user is currently trying to sign in to Google */
	private static final int STATE_SIGN_IN = 1;
	/* The state of the currently issued request for accessing the Google Play services API */
	private static final int STATE_IN_PROGRESS = 2;
	/* Used to keep track of whether or not the user is trying to sign in to Google. */
	private int mSignInProgress;
	private boolean isLoginFb;
	FbGoogleCallBack fbGoogleCallBack;

	public UserLogin(Context mContext, boolean ishome) {
		this.ishome = ishome;
		this.mContext = mContext;
	}

	/**
	 * Registers this object for both connection callbacks and requests Plus.API with default
	 * PlusOptions and the Plus login scope.
	 */
	private GoogleApiClient buildGoogleApiClient() {
		// When we build the GoogleApiClient we specify where connected and
		// connection failed callbacks should be returned, which Google APIs our
		// app uses and which OAuth 2.0 scopes our app requests.
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mContext)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API, Plus.PlusOptions.builder().build())
				.addScope(Plus.SCOPE_PLUS_LOGIN);

		if (mRequestServerAuthCode) {
			checkServerAuthConfiguration();
		}

		return builder.build();
	}

	/**
	 * Reached only when mRequestServerAuthCode is true. It warns in the log and shows a one-button
	 * dialog that just dismisses itself.
	 */
	private void checkServerAuthConfiguration() {

		Log.w(TAG, "WEB_CLIENT_ID or SERVER_BASE_URL configured incorrectly.");

		Dialog dialog = new AlertDialog.Builder(mContext)
				.setMessage(mContext.getString(R.string.configuration_error))
				.setNeutralButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						}).create();

		// A dialog shown on a finishing Activity would fail, so it is shown only while the
		// Activity is alive.
		if (mContext != null && !((Activity) mContext).isFinishing())
			dialog.show();
	}

	/**
	 * Picks the dialog from mSignInError. A user-recoverable code gets Play services' own dialog,
	 * which reports back under RC_SIGN_IN; any other code gets a plain message. Cancelling the
	 * first or closing the second resets mSignInProgress to STATE_DEFAULT.
	 */
	private Dialog createErrorDialog() {
		if (GooglePlayServicesUtil.isUserRecoverableError(mSignInError)) {
			return GooglePlayServicesUtil.getErrorDialog(
					mSignInError,
					(Activity) mContext,
					RC_SIGN_IN,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Log.e(TAG,
									"Google Play services resolution cancelled");
							mSignInProgress = STATE_DEFAULT;
						}
					});
		} else {
			return new AlertDialog.Builder(mContext)
					.setMessage(R.string.play_services_error)
					.setPositiveButton(R.string.close,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Log.e(TAG,
											"Google Play services error could not be "
													+ "resolved: " + mSignInError);
									mSignInProgress = STATE_DEFAULT;
								}
							}).create();
		}
	}

	private void disconnectGoogleApiClient() {
		if (mGoogleApiClient.isConnected()) {
			AppContext.getInstance().session.isGoogleLoggedIn = false;
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * Runs once the Google client is connected. It reads the account name, then fetches an OAuth
	 * token for the Plus login scope off the main thread and hands token and email to
	 * makeJsonRequest. A null current person marks Google as logged out, and any exception is only
	 * printed.
	 */
	private void getProfileInformation() {

		try {

			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {

				Person currentPerson = Plus.PeopleApi
						.getCurrentPerson(mGoogleApiClient);
				final String email = Plus.AccountApi
						.getAccountName(mGoogleApiClient);

				// GoogleAuthUtil.getToken identifies the account by name and the "com.google"
				// account type.
				final Account account = new Account(email, "com.google");

				String personName = currentPerson.getDisplayName();

				String personPhotoUrl = currentPerson.getImage().getUrl();
				personPhotoUrl = currentPerson.getUrl();

				personPhotoUrl = Plus.AccountApi
						.getAccountName(mGoogleApiClient);

				// getToken makes a blocking network call and must not run on the main thread,
				// hence the AsyncTask.
				new AsyncTask<Void, Void, String>() {

					@Override
					protected String doInBackground(Void... params) {

						String token2 = null;

						try {

							token2 = GoogleAuthUtil.getToken(mContext, account,
									"oauth2:"
											+ "https://www.googleapis.com/auth/plus.login");
						} catch (IOException transientEx) {
							transientEx.printStackTrace();
						} catch (GoogleAuthException authEx) {
							authEx.printStackTrace();
						}
						// Stays null when either exception was caught, and onPostExecute then
						// sends nothing.
						return token2;
					}

					@Override
					protected void onPostExecute(String result) {
						if (!TextUtils.isEmpty(result)) {
							cancel(true);
							makeJsonRequest(result, email);

						}
					}

				}.execute();

			} else {
				AppContext.getInstance().session.isGoogleLoggedIn = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null email means a Facebook token and selects the facebook endpoint; a non-null email
	 * selects google and is sent along. deviceId falls back to AppContext.getCurrentUserId() when no
	 * device id is stored.
	 */
	private void makeJsonRequest(String accessToken, final String email) {
		JSONObject jsonobj = new JSONObject();
		String type = "facebook";
		try {
			jsonobj.put("accessToken", accessToken);
			jsonobj.put("deviceId", !TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())  ? UserSharedPref.getInstance().getDeviceId() : AppContext.getCurrentUserId());
			if (email != null) {
				type = "google";
				jsonobj.put("email", email);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final String finalType = type;
		// The type becomes a path segment, so a Google token is posted to auth/google/mobile/ and
		// a Facebook token to auth/facebook/mobile/. The API key is appended afterwards.
		String url = "https://api.service.example/pvrest-2/restapi/auth/"
				+ type + "/mobile/";
		url = Util.appendApiKey(url);

		VolleyJsonObjectRequest obrequest = new VolleyJsonObjectRequest(
				Request.Method.POST, url, jsonobj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject obresponse) {
						Gson gson = new Gson();
						AuthorizedUser authUser = gson.fromJson(obresponse
								.toString(), AuthorizedUser.class);

						// When the reply has no member, nothing is saved, but the login UI below
						// still updates.
						if (authUser != null && authUser.getMember() != null) {
							Member member = authUser.getMember();
							UserSharedPref.getInstance().putMemberProfile(member);
							UserSharedPref.getInstance().putUserLogInType(login_type);
						}
						AppContext.getInstance().session.isFBLoggedIn = true;
						isLoginFb = true;
						// Sign out from Gplus Account session and disconnect the account

						signOutFromGplus();

						// The toast and the callback need both listeners set. The codes "2" and
						// "3" match the login types stored for Facebook and Google.
						if (loginLayout != null && fbGoogleCallBack != null) {
							loginLayout.userLoginLayout(true);
							if (finalType.equals("facebook")) {
								fbGoogleCallBack.callback("2");
							} else if (finalType.equals("google")) {
								fbGoogleCallBack.callback("3");
							}

							Toast.makeText(mContext,
									"Logged in successfully",
									Toast.LENGTH_SHORT).show();
						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed exchange falls back to the guest profile through logout.
				isLoginFb = false;
				logout();
			}
		});
		showToast(email + "    : " + url);

		if (!isLoginprocess) {
			isLoginprocess = true;
			obrequest.fire();
		}
	}

	/**
	 * Launches the stored failure's resolution UI, whose result comes back through
	 * setActivityResult with RC_SIGN_IN. mIntentInProgress stops onConnectionFailed from replacing
	 * the stored result meanwhile. If the intent cannot be sent, reconnecting yields a fresh
	 * ConnectionResult.
	 */
	private void resolveSignInError() {
		if (mConnectionResult != null && mConnectionResult.hasResolution()) {
			try {
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult((Activity) mContext,
						RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				// The intent was canceled before it was sent.  Return to the default
				// state and attempt to connect to get an updated ConnectionResult.
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		}
	}

	/**
	 * Acts on the failure stored by the last onConnectionFailed and does nothing while the client
	 * is connecting.
	 */
	private void signInWithGplus() {
		if (!mGoogleApiClient.isConnecting()) {
			mSignInClicked = true;
			resolveSignInError();
		}
	}

	private void signOutFromGplus() {
		if (mGoogleApiClient.isConnected()) {

			AppContext.getInstance().session.isGoogleLoggedIn = false;
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * Switch the current account to the guest profile of this device
	 */
	private void switchToGuestProfile(){

		// The guest member is looked up by the device id stored in UserSharedPref.
		String guestProfileUrl = "https://api.service.example/pvrest-2/restapi/member/device/" + UserSharedPref.getInstance().getDeviceId();
		guestProfileUrl = Util.appendApiKey(guestProfileUrl);
		VolleyJsonObjectRequest profileRequest = new VolleyJsonObjectRequest(Request.Method.GET,
				guestProfileUrl, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if(response != null){
							Member member = new Gson().fromJson(response.toString(), Member.class);

							if(member != null){
								UserSharedPref.getInstance().putMemberProfile(member);
								// Login type 1 marks the guest profile, so a later logout skips
								// both provider sign-outs.
								UserSharedPref.getInstance().putUserLogInType(1);
							}
							// isLoggingOut is set by logout right after this request is started,
							// and nothing shown resets it, so the toast depends on that flag.
							if(isLoggingOut && mContext != null) {
								Toast.makeText(mContext, "Logged out successfully", Toast.LENGTH_SHORT).show();
							}
							isLoginFb = false;
							// The layout is told "logged in" here too, because the guest profile
							// is itself a member profile. The error path does the same.
							if (loginLayout != null)
								loginLayout.userLoginLayout(true);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				isLoginFb = false;
				if (loginLayout != null)
					loginLayout.userLoginLayout(true);
			}
		});
		profileRequest.fire();
	}
	public boolean isLoginFb() {
		return isLoginFb;
	}


	/**
	 * Switches to the guest profile first, then signs out of whichever provider the stored login
	 * type names, then drops the cached "follows" rows.
	 */
	public void logout() {
		switchToGuestProfile();
		isLoggingOut = true;
		// 3 means Google and 2 means Facebook; the guest type 1 needs no provider sign-out.
		if (UserSharedPref.getInstance().getLogInType()==3) {
			signOutFromGplus();
			disconnectGoogleApiClient();
		}else if(UserSharedPref.getInstance().getLogInType()==2){
			LoginManager.getInstance().logOut();
		}

		FollowsDatabaseConnection.getInstance().remove("follows");

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	public void onClick(View view) {
		// We only process button clicks when GoogleApiClient is not transitioning
		// between connected and not connected.
		if (!mGoogleApiClient.isConnecting()) {
			view.getId();
		}
	}

	/**
	 * Requires onCreate first, because callbackManager must exist. The Facebook result arrives
	 * through setActivityResult, which passes it to callbackManager, which calls the callback
	 * registered here.
	 */
	public void onClickOnFaceBook() {
		isLoginprocess = false;
		login_type = 2;
		LoginManager.getInstance().logInWithReadPermissions((Activity) mContext,
				Arrays.asList("public_profile", "user_friends"));

		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						// A null email selects the Facebook endpoint in makeJsonRequest.
						makeJsonRequest(loginResult.getAccessToken().getToken(),
								null);

					}

					@Override
					public void onCancel() {
						isLoginFb = false;
						Toast.makeText(
								mContext,
								mContext.getResources().getString(
										R.string.loginfailure),
								Toast.LENGTH_LONG).show();
					}

					@Override
					public void onError(FacebookException exception) {
						isLoginFb = false;
						Toast.makeText(mContext, exception.getMessage(),
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// We've resolved any connection errors. mGoogleApiClient can be used to
		// access Google APIs on behalf of the user.
		mSignInClicked = false;

		// Every onStart reconnects the client, so the token exchange is skipped when offline or
		// when Google is already marked logged in.
		if (Util.isConnectedToNetwork(mContext) && !AppContext.getInstance()
				.session.isGoogleLoggedIn) {
			getProfileInformation();
		}
		isConnectionFailed  = false;

	}

	/**
	 * A failure with no resolution shows Play services' error dialog and stops. A CANCELED code is
	 * only logged. Any other failure is kept for signInWithGplus, and is resolved at once if the
	 * user already clicked sign-in.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Refer to the javadoc for ConnectionResult to see what error codes might
		// be returned in onConnectionFailed.
		isConnectionFailed = true;

		if (!result.hasResolution()) {
			if(mContext != null && !((Activity)mContext).isFinishing())
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(),
					(Activity) mContext, 0).show();
			Log.w(TAG, "API Unavailable.  hasResolution");
			return;
		}

		if (result.getErrorCode() == ConnectionResult.CANCELED) {
			Log.w(TAG, "API Unavailable.  cancel");
			return;
		}
		// No result is stored while a resolution intent is running or while mSignInProgress is
		// STATE_SIGN_IN.
		if (!mIntentInProgress && mSignInProgress != STATE_SIGN_IN) {
			// Store the ConnectionResult so that we can use it later when the user
			// clicks 'sign-in'.
			mConnectionResult = result;

			Log.w(TAG, "API Unavailable.   mIntentInProgress "
					+ mIntentInProgress);

			if (mSignInClicked) {
				// The user has already clicked 'sign-in' so we attempt to resolve all
				// errors until the user is signed in, or they cancel.

				Log.w(TAG, "API Unavailable. mSignInClicked " + mSignInClicked);

				resolveSignInError();
			}

		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {

		// Asks the client to reconnect whenever the connection is suspended.
		mGoogleApiClient.connect();
	}

	/**
	 * Must run before any other method, since it creates callbackManager and mGoogleApiClient. The
	 * Facebook SDK is initialised before the CallbackManager is created.
	 */
	public void onCreate() {

		isLoginprocess = true;

		FacebookSdk.sdkInitialize(mContext);
		callbackManager = CallbackManager.Factory.create();

		mGoogleApiClient = new GoogleApiClient.Builder(mContext)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(new Scope("https://www.googleapis.com/auth/plus.login")).build();
		if (outState != null) {
			mSignInProgress = outState.getInt(SAVED_PROGRESS, STATE_DEFAULT);
		}

		// The client kept is the one from buildGoogleApiClient, replacing the one assigned above.
		mGoogleApiClient = buildGoogleApiClient();
	}

	@Override
	public void onErrorResponse(VolleyError error, int responseType) {

	}

	/**
	 * Receives follow data through ResponseHandler and caches it under "follows" only when the
	 * array is non-empty. obj is assumed to be a FollowInfo.
	 */
	@Override
	public void onResponse(Object obj, int responseType) {
		FollowInfo followinfo = (FollowInfo)obj;
		if(followinfo!=null&&followinfo.getFollows()!=null&&followinfo.getFollows().length>0)
			FollowsDatabaseConnection.getInstance().insert("follows", Arrays.asList(followinfo.getFollows()));

	}

	public void onSaveInstanceState() {
		outState.putInt(SAVED_PROGRESS, mSignInProgress);
	}

	public void onStart() {

		if (!mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}
	}

	public void onStop() {

		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * signInWithGplus runs first, so it acts on any failure stored earlier. Only after it is
	 * mSignInProgress set to STATE_SIGN_IN, which stops onConnectionFailed from storing later
	 * results.
	 */
	public void onclickGoogleLogin() {
		isLoginprocess = false;
		signInWithGplus();
		mSignInProgress = STATE_SIGN_IN;
		isonetime = false;
		mGoogleApiClient.connect();
		login_type = 3;
	}

	/**
	 * The host must call this from its onActivityResult.
	 */
	public void setActivityResult(int requestCode, int resultCode, Intent intent) {

		// RC_SIGN_IN and RESULT_CANCELED are both 0, so this matches a cancelled Google sign-in
		// with no data. It shows the logged-out layout and returns, but only when a layout is set.
		if (requestCode == RC_SIGN_IN && resultCode == RC_SIGN_IN && intent == null) {
			if(loginLayout != null) {
				loginLayout.userLogoutLayout(false);
				return;
			}
		}
		if (login_type == 3) {

			if (requestCode == RC_SIGN_IN) {
				// RESULT_OK is -1. Any other code clears the click flag and resets the state to
				// STATE_DEFAULT, so a later failure is stored without being resolved at once.
				if (resultCode != RESULT_OK) {
					mSignInClicked = false;
				}
				if (resultCode == RESULT_OK) {
					mSignInProgress = STATE_SIGN_IN;
				} else {
					mSignInProgress = STATE_DEFAULT;
				}
				mIntentInProgress = false;

				// Reconnecting after the resolution lets onConnected or onConnectionFailed report
				// the outcome.
				if (!mGoogleApiClient.isConnecting()) {
					mGoogleApiClient.connect();
				}
			}
		} else {
			// When login_type is not 3, every result goes to Facebook's CallbackManager, which
			// calls the callback registered in onClickOnFaceBook.
			isLoginFb = true;
			callbackManager.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * Two overloads exist so that either ProfileFragment or ProfileActivity can receive the
	 * login-type code.
	 */
	public void setFbGoogleCallBack(ProfileFragment fbGoogleCallBack2) {
		fbGoogleCallBack = fbGoogleCallBack2;
	}

	public void setLoginArticleFollowsEvent(LoginArticleFollowsEvent loginArticleFollowsEvent) {
		this.loginArticleFollowsEvent = loginArticleFollowsEvent;
	}

	public void setLoginFb(boolean isLoginFb) {
		this.isLoginFb = isLoginFb;
	}

	public void setLoginLayout(UserLoginLayout loginLayout) {
		this.loginLayout = loginLayout;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	/**
	 * Clears the default Google account and revokes this app's access, disconnecting the client.
	 */
	public void setmRevoke(){
		Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);

		Plus.AccountApi.revokeAccessAndDisconnect(mGoogleApiClient);
	}

	public void signOut() {
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * A status code of 0 means success. The person buffer is closed in finally so it is released
	 * even if reading it throws.
	 */
	@Override
	public void onResult(People.LoadPeopleResult peopleData) {
		if (peopleData.getStatus().getStatusCode() == 0) {
			AbstractDataBuffer personBuffer = peopleData.getPersonBuffer();
			try {
				int count = personBuffer.getCount();
				for (int i = 0; i < count; i++) {
				}
			} finally {
				personBuffer.close();
			}
		} else {
			Log.e(TAG, "Error requesting visible circles: " + peopleData.getStatus());
		}
	}

	/**
	 * Discards the message; nothing is shown.
	 */
	private void showToast(String message){
		// No-op
	}

	public void setFbGoogleCallBack(ProfileActivity fbGoogleCallBack2) {
		fbGoogleCallBack = fbGoogleCallBack2;
	}
}
