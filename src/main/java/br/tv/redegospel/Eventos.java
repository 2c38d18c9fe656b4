/*
 * Live-event tab. On each resume it either fetches the event status from the server or, if the
 * previous resume started a fetch, sends the tab host back to Home. In processFinish, the reply's
 * url_stream_default and stream_status decide the outcome: a live event opens the stream URL in an
 * external viewer, and otherwise the tab switches straight to Home. The startedActivity flag
 * carries this state between resumes. Touching the image also opens the last known stream URL.
 */
package br.tv.redegospel;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import br.tv.redegospel.auxiliares.R;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class Eventos extends Activity implements AsyncResponse{

	public ImageView videoView;
	private String videoPath;
	/**
	 * Replaced by a new instance on every resume that fetches, because an AsyncTask can run only
	 * once.
	 */
	EnviaDadosServidor webservice = new EnviaDadosServidor(this);
	/**
	 * Set once a fetch has started, so the next resume (for example, on return from the player)
	 * goes back to Home instead of fetching again.
	 */
	private boolean startedActivity;
	public Toast toast;
	
	/* BEGIN - GoogleStatistic, Analytics, #Part1 */
	private Tracker tracker = null;
	private Context cxt = null;
	private int iDispatchTime = 3;
	private double dSampleRate = 100.0; 
	/* END - GoogleStatistic, Analytics, #Part1 */
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		videoView = (ImageView)findViewById(R.id.imageView1);

		videoView.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				Intent tela_cheia = new Intent(Intent.ACTION_VIEW);
				tela_cheia.setData(Uri.parse(videoPath));
				startActivity(tela_cheia);
				return false;
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		/* BEGIN - GoogleStatistic, Analytics, #Part2 */
		cxt = this;
		EasyTracker.getInstance().setContext(cxt);
		EasyTracker.getInstance().activityStart((Activity) cxt);
		tracker = EasyTracker.getTracker();
		tracker.setSampleRate(dSampleRate);
		GAServiceManager.getInstance().setDispatchPeriod(iDispatchTime);
		tracker.trackView("Live");
		tracker.trackException("ExceptionCreatedByDev",false);
		/* END - GoogleStatistic, Analytics, #Part2 */
		
		if(startedActivity) {
	        startedActivity = false;
			// getParent is the Abas TabActivity that hosts this tab, where index 0 is Home.
			TabActivity parentActivity = (TabActivity)getParent(); 
			parentActivity.getTabHost().setCurrentTab(0);
		}
		else {	
			webservice = new EnviaDadosServidor(this);
			webservice.delegate = this;
			webservice.execute("http://feeds.example/feedsRedeGospel/feedNoticias.php?service=6");
			startedActivity = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void processFinish(String output) {
		// Fallback stream for an empty reply or one that is not valid JSON. In both cases eventOn
		// stays false, so the tab returns to Home.
		String returnUrl = "rtsp://media.example:1935/live/live";
		boolean eventOn = false;
		if(output.length()>0)
		{ 
			try 
			{
				JSONObject objectReturn = new JSONObject(output);
				returnUrl = objectReturn.getString("url_stream_default");
				eventOn = objectReturn.getBoolean("stream_status");
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
				returnUrl = "rtsp://media.example:1935/live/live";
				eventOn = false;
			}
		}
		videoPath = returnUrl;
		if(eventOn)
		{
			Intent tela_cheia = new Intent(Intent.ACTION_VIEW);
			tela_cheia.setData(Uri.parse(videoPath));
			startActivity(tela_cheia);
		}
		else
		{
			// Cleared so that opening this tab again later starts a new fetch instead of being
			// sent straight back to Home.
			startedActivity = false;
			TabActivity parentActivity = (TabActivity)getParent(); 
			parentActivity.getTabHost().setCurrentTab(0);
		}
	}
}
