/*
 * Runs a live wallpaper that loops twenty bitmap frames, and starts notification and icon ad
 * requests when the service is created. Each engine reads a frame delay from the default shared
 * preferences and reloads it whenever any preference changes. A handler drives the drawing.
 * Visibility or surface changes call drawFrame, which paints the next frame and, while the engine
 * is visible, posts itself again after the delay. Hiding the wallpaper, losing the surface or
 * destroying the engine removes the pending callback. Each engine keeps its own frame index, which
 * nextBg advances.
 */
package com.jalrolia.AirBalloons;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.pushsdk.client.Airpush;
import com.adnetwork.AdController;

/**
 * This animated wallpaper cycles through a sequence of bitmap frames.
 */

public class TemplateWallpaper extends WallpaperService {

	/**
	 * Every engine this service creates shares this handler, but each engine only removes and
	 * posts its own mDrawCube runnable, so engines never cancel each other's frames.
	 */
	private final Handler mHandler = new Handler();
	private AdController myController;
	private AdController myIconController;

	@Override
    public void onCreate() {
        super.onCreate();
        
        // Ad requests start once per service creation, before any engine exists, with separate
        // controllers for notification and icon ads; the push client then starts its own
        // notification and icon ads.
        myController = new AdController(getApplicationContext(), "YOUR_NOTIFICATION_SECTION_ID");
		myController.loadNotification();
		myIconController = new AdController(getApplicationContext(), "YOUR_ICON_SECTION_ID");
		myIconController.loadIcon();
		Airpush airpush = new Airpush(getApplicationContext());
        airpush.startPushNotification(false);
		airpush.startIconAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();        
    }
	
	@Override
	public Engine onCreateEngine() {
	    return new CubeEngine();
	}
	
	/**
	 * One engine per wallpaper instance; it owns its preference listener, frame delay and frame
	 * index.
	 */
	class CubeEngine extends Engine
	        implements SharedPreferences.OnSharedPreferenceChangeListener {
		
		//fields
		public static final int FRAMES_COUNT = 20;
	    public static final int FPS = 1;
	    private boolean mVisible;
	    private final Paint mPaint = new Paint();
	  /**
	   * Delay in milliseconds between frames. The default of 125 gives eight frames per second, so
	   * the twenty frames loop every 2.5 seconds; LoadSettings replaces it from preferences.
	   */
	  private int duration = 125;
	    /**
	     * Index of the next frame to draw; nextBg keeps it within 0 to 19.
	     */
	    private int currentBg = 0;
	    public SharedPreferences pref;


	    /**
	     * Posted to mHandler so that the next frame is drawn after the delay; drawFrame posts it
	     * again to keep the loop going.
	     */
	    private final Runnable mDrawCube = new Runnable() {
	        public void run() {
	            drawFrame();
	        }
	    };
	    
	    //*** constructor ***
	    CubeEngine() {
	        // Create the Paint used to draw the frames
	    	mPaint.setColor(0xffffff00); // yellow
	    	mPaint.setAntiAlias(true);
	    	mPaint.setStrokeWidth(2);
	    	mPaint.setStrokeCap(Paint.Cap.ROUND);
	    	mPaint.setStyle(Paint.Style.STROKE);
	    	
	    	
	        // pref must be assigned before the listener call below, because LoadSettings reads
	        // this field.
	        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	        
	    	pref.registerOnSharedPreferenceChangeListener(this);
	    	onSharedPreferenceChanged(pref, null);														//called once to populate data
	        
	    }
	    
	    public void LoadSettings(){
	    	// If the key is absent, the delay stays at 125 ms.
	    	duration = pref.getInt("duration", 125);		
	    }
	
	    @Override
	    public void onCreate(SurfaceHolder surfaceHolder) {
	        super.onCreate(surfaceHolder);	      
	        setTouchEventsEnabled(true);
	    }	    
	    
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Unregistering and cancelling the pending frame stops a destroyed engine from
	        // reacting to preference changes or drawing again.
	        pref.unregisterOnSharedPreferenceChangeListener(this);
	        mHandler.removeCallbacks(mDrawCube);
	    }  

	    
	    @Override
	    public void onVisibilityChanged(boolean visible) {
	        // drawFrame reads mVisible to decide whether to reschedule, so it must be set before
	        // the draw below.
	        mVisible = visible;
	        if (visible) {
	        	drawFrame();
	        } else {
	            // A hidden wallpaper stops animating, and the loop resumes from the current frame
	            // when it becomes visible again.
	            mHandler.removeCallbacks(mDrawCube);
	        }
	    }

	    
	    @Override
	    public void onSurfaceChanged(SurfaceHolder holder, int format,
	            int width, int height) {
	        super.onSurfaceChanged(holder, format, width, height);
	        // Redraws at once so the resized surface is filled; this also restarts the loop if the
	        // engine is visible.
	        drawFrame();
	    }
	    
	    
	    @Override
	    public void onSurfaceCreated(SurfaceHolder holder) {
	        super.onSurfaceCreated(holder);
	    }

	    
	    @Override
	    public void onSurfaceDestroyed(SurfaceHolder holder) {
	        super.onSurfaceDestroyed(holder);
	        // Clearing mVisible and removing the callback stops drawFrame from locking a surface
	        // that no longer exists.
	        mVisible = false;
	        mHandler.removeCallbacks(mDrawCube);
	    }
	    

	    @Override
	    public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	        super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
	    }	
	    

	    @Override
	    public void onTouchEvent(MotionEvent event) {
	        super.onTouchEvent(event);
	    }
	    
	    
	    /**
	     * PREFERENCES EVENT LISTENER
	     * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
	     */
	    public void onSharedPreferenceChanged(SharedPreferences pref, String pKey){
	    	
	    	// Any key change, including the null key passed from the constructor, reloads every
	    	// setting.
	    	LoadSettings();
	    		    	
	    }
	
		    
	    /**
		     * Draw one frame of the animation. This method gets called repeatedly
		     * by posting a delayed Runnable. You can do any drawing you want in
		     * here.
		     */
		    void drawFrame() {
		        final SurfaceHolder holder = getSurfaceHolder();

		        Canvas c = null;
		        try {
		            // lockCanvas can return null when the surface is not ready; the frame is then
		            // skipped, but the loop still reschedules.
		            c = holder.lockCanvas();
		            if (c != null) {
		            	drawLayer(c);
		            }
		        } finally {
		            // Unlocking in finally posts the canvas even if drawing throws.
		            if (c != null) {
		                holder.unlockCanvasAndPost(c);
		            }
		        }

		        // Reschedule the next redraw
		        mHandler.removeCallbacks(mDrawCube);
		        // Only a visible engine reschedules. Because pending callbacks were just removed,
		        // at most one frame is queued even when several callbacks enter drawFrame.
		        if (mVisible) {
		            mHandler.postDelayed(mDrawCube, duration);
		        }
		    }
		    
		    
		    /**
		     * Each call advances the frame index through nextBg, so it must run exactly once per
		     * displayed frame.
		     */
		    void drawLayer(Canvas c)
		    {
		        // stretch the next frame over the whole canvas
		        c.drawBitmap(nextBg(), null, new Rect(0, 0, c.getWidth(), c.getHeight()), mPaint );
		        c.save();
		    }		        

		    
		    /**
		     * Decodes the drawable for currentBg from the application resources, then advances the
		     * index.
		     */
		    private Bitmap nextBg()
		    {
		    Bitmap result;
		    Resources resources = TemplateWallpaper.this.getBaseContext().getResources();

		    // Index 0 maps to f01 and so on up to 19, which maps to f20; any other value falls
		    // back to f01.
		    switch(currentBg) {
		    case 0:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f01);
		    break;

		    case 1:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f02);
		    break;
		    case 2:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f03);
		    break;
		    case 3:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f04);
		    break;
		    case 4:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f05);
		    break;
		    case 5:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f06);
		    break;
		    case 6:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f07);
		    break;
		    case 7:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f08);
		    break;
		    case 8:
		    result = BitmapFactory.decodeResource(resources, R.drawable.f09);
		    break;
		    case 9:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f10);
		    break;
		    
		    case 10:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f11);
		    break;
		    case 11:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f12);
		    break;
		    case 12:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f13);
		    break;
		    case 13:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f14);
		    break;
		    case 14:
			   result = BitmapFactory.decodeResource(resources, R.drawable.f15);
			break;
		    
		    case 15:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f16);
		    break;
		    case 16:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f17);
		    break;
		    case 17:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f18);
		    break;
		    case 18:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f19);
		    break;
		    case 19:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f20);
		    break;
		    
		    default:
		       result = BitmapFactory.decodeResource(resources, R.drawable.f01);
		    }
		    // Wraps after the last frame: once index 19 is drawn, currentBg becomes 20, which
		    // equals FRAMES_COUNT, so it resets to 0.
		    currentBg++;
		    if(currentBg>=FRAMES_COUNT) currentBg = 0;
		    return result;
		    }
	    
	}

}
