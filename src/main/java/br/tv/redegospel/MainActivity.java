/*
 * Home tab. On creation it asks the server once for the current stream address and keeps a fixed
 * RTSP fallback when the reply is empty or not valid JSON. A touch on the image opens that address
 * with an ACTION_VIEW intent. Analytics start in onResume with a "TV" view and stop in onPause.
 * Unlike Eventos, it fetches only in onCreate, so later resumes do not refresh the address.
 */
package br.tv.redegospel;

import android.app.Activity;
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

public class MainActivity extends Activity implements AsyncResponse {
	public ImageView videoView;
	private String videoPath;
	public Toast toast;
	private Tracker tracker = null;
	private Context cxt = null;
	private int iDispatchTime = 3;
	private double dSampleRate = 100.0; 
	/**
	 * Built with this activity as context for its progress and warning dialogs, and executed once
	 * in onCreate.
	 */
	EnviaDadosServidor webservice = new EnviaDadosServidor(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		webservice.delegate = this;
		webservice.execute("http://feeds.example/feedsRedeGospel/feedNoticias.php?service=5");

		videoView = (ImageView) findViewById(R.id.imageView1);

		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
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
		tracker.trackView("TV");
		tracker.trackException("ExceptionCreatedByDev",false);
		/* END - GoogleStatistic, Analytics, #Part2 */
	}

	@Override
	protected void onPause() {
		super.onPause();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void processFinish(String output) {
		String returnUrl = "rtsp://media.example:1935/live/redegospel";
		if (output.length() > 0) {
			try {
				JSONObject objectReturn = new JSONObject(output);
				// Only url_stream_default is read; the stream_status field that Eventos uses is
				// ignored here.
				returnUrl = objectReturn.getString("url_stream_default");
			} catch (JSONException e) {
				e.printStackTrace();
				returnUrl = "rtsp://media.example:1935/live/redegospel";
			}
		}
		videoPath = returnUrl;
	}

}
