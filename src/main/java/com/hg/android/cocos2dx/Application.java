/*
 * Hosts the cocos2d-x GL surface for the game and resumes it only when two flags are both clear.
 * onPause sets resumeWaitForResume and onResume clears it, and focus changes set
 * resumeWaitForFocus; after onResume and after each focus change, resumeApplication checks both
 * flags. Activity results and each resume also reach the Facebook layer when CCFacebook holds an
 * object.
 */
package com.hg.android.cocos2dx;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.hg.android.cocos2dx.hgext.CCFacebook;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Application extends Cocos2dxActivity
{
    private Cocos2dxGLSurfaceView mGLView;

    public boolean resumeWaitForFocus  = false;
    public boolean resumeWaitForResume = false;
    
    private static Application instance = null;
    
    @TargetApi(11)
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Set here so getInstance returns this activity; nothing in this class clears it again.
    	instance = this;

    	// Makes the hardware volume keys adjust the music stream while this activity is in front.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	setContentView(R.layout.main);
    	mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.gl_surfaceview);
        mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
        // Tells the view it has focus up front, before any real focus callback arrives.
        mGLView.onWindowFocusChanged(true);
    	
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	// getActionBar exists from API 11 on and returns null when the theme has no action
        	// bar.
        	if (getActionBar() != null)
        		getActionBar().hide();
        }
    }

    public static void setupResourcePath(Activity activity, String pkgName) 
    {
        setPackageName(activity, pkgName);
    }
    
    public static Application getInstance() {
		return instance;
	}
    
    @Override
    protected void onPause() {
        super.onPause();
        // Set before pausing the view so that a focus change arriving while paused cannot resume
        // it through resumeApplication.
        resumeWaitForResume = true;
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        if(CCFacebook.mFacebook != null) {
    		CCFacebook.mFacebook.extendAccessTokenIfNeeded(this, null);
    	}
        
        resumeWaitForResume = false;
        resumeApplication();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus only blocks resumeApplication until focus returns; it does not pause the
        // view itself.
        resumeWaitForFocus = !hasFocus;
        resumeApplication();
    }

    // The GL view resumes only once the activity is resumed and has window focus
    private void resumeApplication() {
        if (resumeWaitForResume || resumeWaitForFocus) {
            return;
        }
        
        mGLView.onResume();
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Returning true consumes Back so it does not finish the activity; every other key
    		// returns false without going to the superclass handler.
    		return true;
        }
        return false;
    }

    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if(CCFacebook.mFacebook != null) {
    		// Exceptions from the Facebook callback are logged as warnings instead of propagating
    		// out of onActivityResult.
    		try {
    			CCFacebook.mFacebook.authorizeCallback(requestCode, resultCode, data);
    		} catch (Exception e) {
    			Log.w("cc", "Facebook layer reported a problem.", e);
    		}
    	}
    }
}
