/*
 * Static bridge between native code and the Facebook Android SDK. Each public request method
 * increments a shared counter and returns the new value as a request id. It then starts an
 * asynchronous Graph, FQL or dialog call whose listener carries the request type and that id. Both
 * listener classes report through onRequestSuccess or onRequestFailed, which move to the UI thread
 * and call the native jniOnRequestSuccess or jniOnRequestFailed. registerAppId must run before any
 * request, because it creates the shared Facebook and AsyncFacebookRunner objects and restores the
 * saved token; userId and applicationAccessToken are filled lazily by blocking helpers and cleared
 * on logout.
 */
package com.hg.android.cocos2dx.hgext;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.hg.android.cocos2dx.Application;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class CCFacebook {
	/**
	 * Sent as errorCode to the native failure callback. requestRawFQLBatch also returns
	 * FACEBOOK_ERROR_INTERNAL in place of a request id, so a caller sees -1 rather than a positive
	 * id.
	 */
	private static final int FACEBOOK_ERROR_INTERNAL = -1;
	private static final int FACEBOOK_ERROR_CANCELED = -2;
	
	/**
	 * Only the ordinal crosses to native code as requestType, so reordering or inserting constants
	 * changes the numbers the native side receives. For example, FACEBOOK_REQUEST_TYPE_SELF is
	 * sent as 2.
	 */
	public enum FacebookRequestType {
		FACEBOOK_REQUEST_AUTHORIZE,
		FACEBOOK_REQUEST_LOGOUT,
		FACEBOOK_REQUEST_TYPE_SELF,
	    FACEBOOK_REQUEST_TYPE_FRIEND_LIST,
	    FACEBOOK_REQUEST_TYPE_FRIEND_INVITE,
	    FACEBOOK_REQUEST_TYPE_APP_FRIENDS,
	    FACEBOOK_REQUEST_TYPE_POST_SCORE,
		FACEBOOK_REQUEST_TYPE_GET_SCORE,
		FACEBOOK_REQUEST_TYPE_POST_ACTION,
		FACEBOOK_REQUEST_TYPE_GET_ACTION,
	    FACEBOOK_REQUEST_TYPE_POST_APPREQUEST,
	    FACEBOOK_REQUEST_TYPE_GET_APPREQUEST,
	    FACEBOOK_REQUEST_TYPE_DELETE_APPREQUEST,
	    FACEBOOK_REQUEST_TYPE_UPLOAD_PHOTO,
	    FACEBOOK_REQUEST_TYPE_RAW_GRAPH,
	    FACEBOOK_REQUEST_TYPE_RAW_FQL,
	    FACEBOOK_REQUEST_TYPE_RAW_FQL_BATCH
	} ;

	/**
	 * Null after init until registerAppId runs; every request method dereferences it.
	 */
	public static Facebook mFacebook;
	private static AsyncFacebookRunner mAsyncRunner;
	
	/**
	 * Filled by requestUserId on first need and reset to null by requestLogout.
	 */
	private static String userId = null;
	/**
	 * Filled by requestApplicationAccessToken and reset by requestLogout; a null value is what
	 * sends post requests onto a background thread.
	 */
	private static String applicationAccessToken = null;
	private static String mApplicationSecret = "";
	
	/**
	 * Pre-incremented, so the first id handed out is 1. Authorization reports with id 0, which
	 * keeps it apart from counter ids.
	 */
	private static int requestCounter = 0;
	
	/**
	 * Drops the SDK handles, so registerAppId has to be called again before any request.
	 */
	public static boolean init() 
	{	
		mFacebook = null;
		mAsyncRunner = null;
		
		return true;
	}
	
	/**
	 * A stored expiry of 0 or a missing token counts as absent, which matches the values
	 * requestLogout writes.
	 */
	public static void registerAppId(String applicationId, String applicationSecret) 
	{
		mFacebook = new Facebook(applicationId);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		mApplicationSecret = applicationSecret;
		
		SharedPreferences mPrefs = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		
		if(access_token != null) {
		    mFacebook.setAccessToken(access_token);
		}
		if(expires != 0) {
		    mFacebook.setAccessExpires(expires);
		}
	}
	
	/**
	 * Throws NullPointerException if registerAppId has not run, since mFacebook is then null.
	 */
	public static boolean isSessionValid() 
	{
		return mFacebook.isSessionValid();
	}
	
	/**
	 * Permissions arrive as one comma-separated string; "email, user_likes" becomes {"email",
	 * "user_likes"} after trimming. No counter id is used; results report id 0.
	 */
	public static void requestAuthorize(boolean forceDialogAuth, String permissions)
	{
		final FacebookDialogListener listener = new FacebookDialogListener( FacebookRequestType.FACEBOOK_REQUEST_AUTHORIZE, 0);
		
		String[] permissionArray;
		
		if(permissions == null){
			permissionArray = new String[]{}; 
		} else {
			permissionArray = permissions.split(",");
			for (int i = permissionArray.length - 1; 0 <= i; --i)
			{
				permissionArray[i] = permissionArray[i].trim();
			}
		}

		if(mFacebook.isSessionValid() == false) {
			final String[] ss = permissionArray;
			// authorize shows UI, so it is posted to the UI thread; the result arrives later
			// through the dialog listener.
			Application.getInstance().runOnUiThread( new Runnable() {
				public void run() {
					if(forceDialogAuth) {
						mFacebook.authorize(Application.getInstance(), ss, Facebook.FORCE_DIALOG_AUTH, listener);
					} else {
						mFacebook.authorize(Application.getInstance(), ss, listener);
					}
				}
			});
		} else {
			// An already valid session completes at once with an empty bundle, which still saves
			// the current token through the AUTHORIZE branch of the listener.
			listener.onComplete(new Bundle());
		}
	}

	/**
	 * The server logout runs asynchronously, while local state is cleared right away without
	 * waiting for its result.
	 */
	public static int requestLogout() 
	{
		int requestID = ++requestCounter;
		
		mAsyncRunner.logout(Application.getInstance(), new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_LOGOUT, requestID));
		
		// reset all cached session variables
		userId = null;
		applicationAccessToken = null;
				
		SharedPreferences mPrefs = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = mPrefs.edit();
		// The null token and zero expiry are exactly the values registerAppId skips when
		// restoring.
		prefEditor.putString("access_token", null);
		prefEditor.putLong("access_expires", 0);
		prefEditor.commit();
		
		mFacebook.setAccessToken(null);
		mFacebook.setAccessExpires(0);
		
		return requestID;
	}
	
	public static int requestMe(String fields) 
	{
		int requestID = ++requestCounter;
		
		Bundle requestParams = new Bundle();
		// A null or empty field list falls back to the fixed default list below.
		if (fields == null || fields.length() == 0) 
		{
			requestParams.putString("fields", "id, name, first_name, last_name, gender, locale, username, timezone, updated_time, birthday, picture");
		}
		else
		{
			requestParams.putString("fields", fields);
		}
		
		mAsyncRunner.request("me", requestParams, new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_TYPE_SELF, requestID));
		
		return requestID;
	}
	
	public static int requestFriends()
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		String query = "SELECT uid, name, pic_square FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
		params.putString("method", "fql.query");
		params.putString("query", query);
		// FQL is sent through the REST "method" parameter with a null graph path as a POST; the
		// listener receives the raw response string.
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_FRIEND_LIST, requestID ), null);
		
		return requestID;
	}
	
	/**
	 * The dialog must be built on the UI thread, so the id is returned before the dialog opens. A
	 * null message or friendId just omits that key.
	 */
	public static int requestFriendInvite(final String message, final String friendId)
	{
		final int requestID = ++requestCounter;
		
		Application.getInstance().runOnUiThread( new Runnable() {
		
			public void run() {
				Bundle params = new Bundle();
				
				if(message != null) 
					params.putString("message", message);
				
				if(friendId != null) 
					params.putString("to", friendId);
				
				mFacebook.dialog(Application.getContext(), "apprequests", params, new FacebookDialogListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_FRIEND_INVITE, requestID));
			}
		});
		
		return requestID;
	}
	
	public static int requestAppFriends()
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		String query = "SELECT uid, name, pic_square FROM user " +
						"WHERE is_app_user AND uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
		params.putString("method", "fql.query");
		params.putString("query", query);
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_APP_FRIENDS, requestID ), null);
		
		return requestID;
	}
	
	public static int requestGetAppRequests()
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		params.putString("method", "fql.query");
		// The app id is appended to the query text, limiting results to this application's
		// requests to the current user.
		params.putString("query", "SELECT recipient_uid, request_id, app_id, message, data FROM apprequest WHERE recipient_uid = me() AND app_id = " + mFacebook.getAppId() );
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_APPREQUEST, requestID ), null);
		
		return requestID;
	}
	
	/**
	 * Signed with the application access token, not the user token. paramKeys and paramData are
	 * paired by index, so paramData must be at least as long as paramKeys; the pairs become one
	 * JSON string sent as "data".
	 */
	public static int requestPostAppRequest(final String toUserId, final String message, final String[] paramKeys, final String[] paramData)
	{
		final int requestID = ++requestCounter;
		
		Runnable r = new Runnable() {
			
			public void run() {
				// Can block on a network call, which is why the runnable is moved to a new thread
				// when no token is cached yet.
				requestApplicationAccessToken();
				
				FacebookRequestListener listener = new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_APPREQUEST, requestID );
				
				if(applicationAccessToken != null)
				{
					Bundle requestParams = new Bundle();
					
					JSONObject obj = new JSONObject();
					try 
					{
						for (int i = 0; i < paramKeys.length; ++i)
						{
							obj.put(paramKeys[i], paramData[i]);
						}
						
						requestParams.putString("message", message);
						requestParams.putString("data", obj.toString());
				    
						requestParams.putString("access_token", applicationAccessToken);
						
						mAsyncRunner.request(toUserId + "/apprequests", requestParams, "POST", listener, null);
					}
					catch(JSONException e)
					{
						// A JSON build failure is reported as a malformed-URL failure, so native
						// code receives FACEBOOK_ERROR_INTERNAL with the JSON message.
						listener.onMalformedURLException(new MalformedURLException(e.getMessage()), null);
						
						return;
					}
				}
				else
				{
					listener.onIOException( new IOException("failed to post app request"), null);
				}
			}
		};
		
		// With a cached token the runnable only queues an asynchronous request, so running it on
		// the calling thread does not block.
		if(applicationAccessToken == null)
		{
			Thread runner = new Thread(r);
			runner.start();
		}
		else
		{
			r.run();
		}
		
		return requestID;
	}
	
	public static int requestDeleteAppRequest(final String requestId)
	{
		final int requestID = ++requestCounter;
		
		Runnable r = new Runnable() {
			
			public void run() {
				// An id without "_" gets "_" plus the user id appended; for example "123" with
				// user "456" becomes "123_456". If the user id cannot be fetched, the listener
				// reports failure.
				String request = requestId;
				if(request.contains("_") == false)
				{
					requestUserId();
					if(userId != null)
						request += "_" + userId;
					else
						request = null;
				}
				
				FacebookRequestListener listener = new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_DELETE_APPREQUEST, requestID );
				
				if(request != null)
					mAsyncRunner.request(request, new Bundle(), "DELETE", listener, null);
				else
					listener.onIOException( new IOException("failed to delete app request"), null);
			}
		};
		
		// A worker thread is needed only when requestUserId would have to block on the network.
		if(userId == null && requestId.contains("_") == false) {
			Thread runner = new Thread(r);
			runner.start();
		} else {
			r.run();
		}
		
		return requestID;
	}
	
	public static int requestUploadPhoto(byte[] imageData)
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		// Image bytes go under "picture" through the REST photos.upload method.
		params.putString("method", "photos.upload");
		params.putByteArray("picture", imageData);
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_UPLOAD_PHOTO, requestID ), null);
		
		return requestID;
	}
	
	public static int requestRawGraph(String graphPath)
	{
		int requestID = ++requestCounter;
		
		mAsyncRunner.request(graphPath, new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_GRAPH, requestID ));
		
		return requestID;
	}

	public static int requestRawFQL(String fqlQuery)
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		params.putString("method", "fql.query");
		params.putString("query", fqlQuery);
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_FQL, requestID ), null);
		
		return requestID;
	}
	
	/**
	 * Queries are keyed query1, query2 and so on; {"a", "b"} becomes {"query1":"a","query2":"b"}.
	 * On JSON failure it returns -1 after an id was consumed, and no callback fires.
	 */
	public static int requestRawFQLBatch(String[] fqlQueries)
	{
		int requestID = ++requestCounter;
		
		Bundle params = new Bundle();
		JSONObject jsonFQL = new JSONObject();
		try {
			for (int i = 0; i < fqlQueries.length; ++i)
				jsonFQL.put("query" + (i + 1), fqlQueries[i]);
		} catch (JSONException e) {
			return FACEBOOK_ERROR_INTERNAL;
		} 
		
		params.putString("method", "fql.multiquery");
		params.putString("queries", jsonFQL.toString());
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_FQL_BATCH, requestID ), null);
		
		return requestID;
	}
	
	/**
	 * Posting a score needs both the application token and the user id; if either is missing after
	 * the helpers run, the listener reports failure.
	 */
	public static int requestPostScore(final int score) 
	{
		final int requestID = ++requestCounter;
		
		Runnable r = new Runnable() {
			
			public void run() {
				requestApplicationAccessToken();
				requestUserId();
				FacebookRequestListener listener = new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_SCORE, requestID );
				if (userId != null && applicationAccessToken != null)
				{
					Bundle params = new Bundle();
					params.putString("score", Integer.toString(score) );
					params.putString("access_token", applicationAccessToken);
					mAsyncRunner.request(userId + "/scores", params, "POST", listener, null);
				}
				else
				{
					listener.onIOException( new IOException("failed to post scores"), null);
				}	
			}
		};
		
		// Either cached value missing means a blocking fetch, so the work moves to a new thread.
		if(applicationAccessToken == null || userId == null)
		{
			Thread runner = new Thread(r);
			runner.start();
		}
		else
		{
			r.run();
		}
		
		return requestID;
	}
	
	public static int requestGetScore() 
	{
		int requestID = ++requestCounter;
		
	    Bundle requestParams = new Bundle();
	    requestParams.putString("fields", "user, score");
	    
	    // Reads the application's score list through the app id path, limited to the user and
	    // score fields.
	    mAsyncRunner.request(mFacebook.getAppId() + "/scores", requestParams, new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_SCORE, requestID));
		
		return requestID;
	}
	
	public static int requestPostAction(String applicationNamespace, String actionName, String[] paramKeys, String[] paramData)
	{
		int requestID = ++requestCounter;
		
		Bundle requestParams = new Bundle();
		
		// Keys and values are paired by index, so paramData must be at least as long as paramKeys.
		for (int i = 0; i < paramKeys.length; ++i)
		{
			requestParams.putString(paramKeys[i], paramData[i]);
		}
		
		// Builds the path "me/<namespace>:<action>" and posts with the user session.
		mAsyncRunner.request("me/" + applicationNamespace + ":" + actionName, requestParams, "POST", new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_ACTION, requestID), null);
		
		return requestID;
	}
	
	public static int requestGetAction(String applicationNamespace, String actionName, String userID)
	{
		int requestID = ++requestCounter;
		
		// A null or empty user id falls back to "me", the logged-in user.
		if (userID == null || userID.length() == 0) 
		{
			userID = "me";
		}
		
		mAsyncRunner.request(userID + "/" + applicationNamespace + ":" + actionName, new Bundle(), "GET", new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_ACTION, requestID), null);
		
		return requestID;
	}
	
	/**
	 * Synchronous: the SDK request blocks until the server answers. A body such as
	 * "access_token=abc" is reduced to "abc". Any exception leaves the field null, which callers
	 * treat as failure.
	 */
	private static void requestApplicationAccessToken()
	{
		if(applicationAccessToken == null)
		{
			Bundle requestParams = new Bundle();
			requestParams.putString("client_id", mFacebook.getAppId());
		    requestParams.putString("client_secret", mApplicationSecret);
		    requestParams.putString("grant_type", "client_credentials");
		    
		    try {
		    	applicationAccessToken = mFacebook.request("oauth/access_token", requestParams, "POST");
		    	applicationAccessToken = applicationAccessToken.replace("access_token=", "");
		    } catch(Exception e) {
		    	applicationAccessToken = null;
		    } 	    	
		}
	}
	
	/**
	 * Synchronous fetch of "me" limited to the id field, then parses "id" from the JSON. Any
	 * failure, including a JSON error, leaves userId null.
	 */
	private static void requestUserId()
	{
		if(userId == null)
		{
			Bundle requestParams = new Bundle();
			requestParams.putString("fields", "id");
		
			try {
				String response = mFacebook.request("me", requestParams);
				userId = new JSONObject(response).getString("id");
			} catch(Exception e) { 
				userId = null;
			}
		}
	}
	
	/**
	 * SDK callbacks can arrive on worker threads, so both reporters post to the UI thread before
	 * calling into native code.
	 */
	public static void onRequestSuccess( final int requestType, final int requestIdentifier, final String response )
	{
		Application.getInstance().runOnUiThread( new Runnable() {
			
			public void run() {
				CCFacebook.jniOnRequestSuccess(requestType, requestIdentifier, response);
			}
		});
			
	}
	
	public static void onRequestFailed( final int requestType, final int requestIdentifier, final int errorCode, final String errorMessage )
	{
		Application.getInstance().runOnUiThread( new Runnable() {
			
			public void run() {
				CCFacebook.jniOnRequestFailed(requestType, requestIdentifier, errorCode, errorMessage);
			}
		});
	}

	
	/**
	 * All four failure kinds map to FACEBOOK_ERROR_INTERNAL with the exception message; success
	 * passes the raw response string through.
	 */
	private static class FacebookRequestListener implements AsyncFacebookRunner.RequestListener
	{
		private FacebookRequestType requestType_;
		private int requestIdentifier_;
		
		public FacebookRequestListener( FacebookRequestType requestType, int requestIdentifier )
		{
			requestType_ = requestType;
			requestIdentifier_ = requestIdentifier;
		}
		
		public void onComplete(String response, Object state) {
			onRequestSuccess(requestType_.ordinal(), requestIdentifier_, response);
		}

		public void onIOException(IOException e, Object state) {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, e.getMessage());
		}

		public void onFileNotFoundException(FileNotFoundException e, Object state) {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, e.getMessage());
		}

		public void onMalformedURLException(MalformedURLException e, Object state) {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, e.getMessage());
		}

		public void onFacebookError(FacebookError e, Object state) {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, e.getMessage());
		}
	}
	
	
	/**
	 * Used for authorization and dialogs. A user cancel maps to FACEBOOK_ERROR_CANCELED with an
	 * empty message, so native code can tell it apart from errors.
	 */
	private static class FacebookDialogListener implements Facebook.DialogListener
	{
		private FacebookRequestType requestType_;
		private int requestIdentifier_;
		
		public FacebookDialogListener( FacebookRequestType requestType, int requestIdentifier)
		{
			requestType_ = requestType;
			requestIdentifier_ = requestIdentifier;
		}
		
		/**
		 * For types other than the two handled below, the success response is an empty string.
		 */
		public void onComplete(Bundle values) {
			String jsonResponse = "";
			
			switch (requestType_) 
			{
			case FACEBOOK_REQUEST_AUTHORIZE:
				// Saving the token and expiry here lets registerAppId restore the session on the
				// next start.
				SharedPreferences mPrefs = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putString("access_token", mFacebook.getAccessToken());
				editor.putLong("access_expires", mFacebook.getAccessExpires());
				editor.commit();
				break;
				
			case FACEBOOK_REQUEST_TYPE_FRIEND_INVITE:
				// The dialog returns recipients as to[0], to[1] and so on, and the loop stops at
				// the first missing index. For example, 11 and 22 give [{"uid":11},{"uid":22}],
				// and no recipients gives []. Values are inserted unquoted, so they appear as JSON
				// numbers.
				int receiverIndex = 0;
				jsonResponse = "[";
				while (true) 
				{
					String key = "to[" + receiverIndex + "]";
					String value = values.getString(key);
					
					if (value == null) 
					{
						break;
					}
					
					if (receiverIndex > 0) 
					{ 
						jsonResponse += ",";
					}
					jsonResponse += "{\"uid\":" + value + "}";
					
					++receiverIndex;
				}
				jsonResponse += "]";
				
				break;
			}
			onRequestSuccess(requestType_.ordinal(), requestIdentifier_, jsonResponse);
		}
		
		public void onFacebookError(FacebookError error) {
			
			// The SDK's own error code is only placed in the message text; errorCode stays
			// FACEBOOK_ERROR_INTERNAL.
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, "FacebookError: " + error.getErrorCode() + " Message: " + error.getMessage());
		}
		
		public void onError(DialogError e) {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_INTERNAL, e.getMessage());
		}
		
		public void onCancel() {
			onRequestFailed(requestType_.ordinal(), requestIdentifier_, FACEBOOK_ERROR_CANCELED, "");
		}
	}
		
	
	/**
	 * Within this class, these native entry points are called only from onRequestSuccess and
	 * onRequestFailed, always on the UI thread.
	 */
	public static native void jniOnRequestSuccess( int requestType, int requestIdentifier, String response);
	public static native void jniOnRequestFailed( int requestType, int requestIdentifier, int errorCode, String errorMessage);
}
