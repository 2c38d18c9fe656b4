/*
 * News tab. On every resume it fetches a JSON array of news items and builds one Noticia per
 * element, with the array index as its id and its titulo and materia fields. The list is shown
 * through NoticiaAdapter. Tapping an item opens WebViewActivity with the chosen Noticia passed as
 * the "selecionado" extra. Analytics start in onResume with a "Feeds" view and stop in onPause.
 */
package br.tv.redegospel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.tv.redegospel.auxiliares.R;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class FeedListActivity extends Activity implements AsyncResponse{
	
	private ListView listaNoticias;
	private Noticia selecionado;
	private Tracker tracker = null;
	private Context cxt = null;
	private int iDispatchTime = 3;
	private double dSampleRate = 100.0; 
	EnviaDadosServidor webservice = new EnviaDadosServidor(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lista_feeds);
		
		this.listaNoticias = (ListView) findViewById(R.id.activity_lista_feeds_listViewFeeds);
		
		webservice.delegate = this;
		listaNoticias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Noticia noticia = (Noticia) parent.getItemAtPosition(position);
				Intent i = new Intent(FeedListActivity.this, WebViewActivity.class);
				// The Noticia travels as an Intent extra, so its type must be one that putExtra
				// accepts.
				i.putExtra("selecionado",noticia);
			    startActivity(i);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		cxt = this;
		EasyTracker.getInstance().setContext(cxt);
		EasyTracker.getInstance().activityStart((Activity) cxt);
		tracker = EasyTracker.getTracker();
		tracker.setSampleRate(dSampleRate);
		GAServiceManager.getInstance().setDispatchPeriod(iDispatchTime);
		tracker.trackView("Feeds");
		tracker.trackException("ExceptionCreatedByDev",false);
		
		// Reloads on every resume, including the return from a news item, so the list matches the
		// server each time it is shown.
		carregaLista();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EasyTracker.getInstance().activityStop(this);
	}
	
	private void carregaLista() {
		webservice = new EnviaDadosServidor(this);
		webservice.delegate = this;
		webservice.execute("http://feeds.example/feedsRedeGospel/feedNoticias.php?service=7");
	}

	@Override
	public void processFinish(String output) {
		// Looks the list view up again before the adapter is set on it.
		this.listaNoticias = (ListView) findViewById(R.id.activity_lista_feeds_listViewFeeds);
		List<Noticia> noticias = new ArrayList<Noticia>();
		
		// An empty reply, which EnviaDadosServidor passes after a connection failure, leaves an
		// empty list.
		if(output.length()>0){
			try {
				JSONArray noticiaLists = new JSONArray(output);
				  for (int i=0; i<noticiaLists.length(); i++) {
					  // Each element is read as a string and parsed again, so it must be a JSON
					  // object or the text of one.
					  JSONObject jsonNoticia = new JSONObject(noticiaLists.getString(i));
					  Noticia noticia = new Noticia();
					  // Ids are positions in this reply (the third item gets id 2), so they shift
					  // whenever the server changes the order.
					  noticia.setId(i);
					  noticia.setTitulo(jsonNoticia.getString("titulo"));
					  noticia.setMateria(jsonNoticia.getString("materia"));
					  noticias.add(noticia);			      
				  }
				} catch (JSONException e) {	
				}
			}
		// A parse error keeps the items read before it. The adapter is replaced every time, even
		// with an empty list.
		NoticiaAdapter adapter = new NoticiaAdapter(this, noticias);
		listaNoticias.setAdapter(adapter);
	}
}
