/*
 * Hosts the app's four screens as tabs of one TabActivity, each tab running its own activity
 * through an Intent: Home (MainActivity), Eventos, Contato and the news feed list. On creation it
 * starts the EasyTracker analytics session with this activity as context, sets a 100% sample rate
 * and a 3-second dispatch period, and records a "TV" view. A tab-change listener repeats that
 * setup when Home becomes the current tab. The tabs are added in Home, Eventos, Contato, feed
 * order, so index 0 is Home, and Eventos relies on that when it calls setCurrentTab(0).
 */
package br.tv.redegospel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

import br.tv.redegospel.auxiliares.R;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.Tracker;

@SuppressLint("ResourceAsColor")
public class Abas extends TabActivity {
	
	/* BEGIN - GoogleStatistic, Analytics, #Part1 */
	private Tracker tracker = null;
	private Context cxt = null;
	/**
	 * Passed to GAServiceManager as the period, in seconds, between dispatches of queued hits.
	 */
	private int iDispatchTime = 3;
	/**
	 * Sample rate as a percentage; 100.0 keeps every hit.
	 */
	private double dSampleRate = 100.0; 
	/* END - GoogleStatistic, Analytics, #Part1 */
	
	TabHost.TabSpec tabspec1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_abas);

		TabHost tabhost = getTabHost();
		
		//Dados Google Analytics
		/* BEGIN - GoogleStatistic, Analytics, #Part2 */
		cxt = this;
		EasyTracker.getInstance().setContext(cxt);
		// activityStart takes an Activity; cxt was just set to this, so the cast always holds.
		EasyTracker.getInstance().activityStart((Activity) cxt);
		tracker = EasyTracker.getTracker();
		tracker.setSampleRate(dSampleRate);
		GAServiceManager.getInstance().setDispatchPeriod(iDispatchTime);
		tracker.trackView("TV");
		tracker.trackException("ExceptionCreatedByDev",false);
		/* END - GoogleStatistic, Analytics, #Part2 */
		
		/*registra a view quando voltar para a aba Home */
		getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// Compares with the tag given to the first tab spec below. Other tabs need nothing
				// here because Contato, Eventos and the feed list record their own views in
				// onResume.
				if(getTabHost().getCurrentTabTag() == "Home")
				{
					EasyTracker.getInstance().setContext(cxt);
					EasyTracker.getInstance().activityStart((Activity) cxt);
					tracker = EasyTracker.getTracker();
					tracker.setSampleRate(dSampleRate);
					GAServiceManager.getInstance().setDispatchPeriod(iDispatchTime);
					tracker.trackView("TV");
					tracker.trackException("ExceptionCreatedByDev",false);
				
				}	
			}
		});

		/* aba - Home */
		tabspec1 = tabhost.newTabSpec("Home");
		// A null label makes the tab indicator show only the drawable.
		tabspec1.setIndicator(null, getResources().getDrawable(
				R.drawable.main));
		tabspec1.setContent(new Intent(this, MainActivity.class));

		/* aba - Eventos */
		TabHost.TabSpec tabspec2 = tabhost.newTabSpec("Eventos");
		tabspec2.setIndicator(null, getResources().getDrawable(R.drawable.aovivo));
		tabspec2.setContent(new Intent(this, Eventos.class));

		/* aba - Contato */
		TabHost.TabSpec tabspec3 = tabhost.newTabSpec("Contato");
		tabspec3.setIndicator(null, getResources().getDrawable(
				R.drawable.contato));
		tabspec3.setContent(new Intent(this, Contato.class));

		/* aba - Feeds de Notícias */
		TabHost.TabSpec tabspec4 = tabhost.newTabSpec("Not\u00edcia");
		tabspec4.setIndicator(null,
				getResources().getDrawable(R.drawable.feeds));
		tabspec4.setContent(new Intent(this, FeedListActivity.class));

		// The order of addTab fixes the tab indices. Home must stay first because Eventos returns
		// to index 0.
		tabhost.addTab(tabspec1);// adiciona a primeira aba
		tabhost.addTab(tabspec2);// adiciona a segunda aba
		tabhost.addTab(tabspec3);// adiciona a terceira aba
		tabhost.addTab(tabspec4);// adiciona a quarta aba

	}
	

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu has no entries.
		return true;
	}
}
