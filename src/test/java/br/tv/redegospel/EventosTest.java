/*
 * Tests the Eventos tab with feed 6. When stream_status is true it starts a VIEW intent for
 * url_stream_default and, after the player, switches to Home. When it is false or the JSON is bad
 * it switches to Home at once, and a later resume fetches again.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class EventosTest extends ComServidor {

	/**
	 * Left open after stream_status, so each test appends true} or false}.
	 */
	private static final String EVENTO = "{\"url_stream_default\": \"rtsp://teste.example/evento\", \"stream_status\": ";

	@Test
	public void eventoNoArAbreOPlayerEAVoltaDeleLevaAHome() throws Exception {
		feed(6, EVENTO + "true}");
		Abas abas = AppStart.abreAbas();
		abas.getTabHost().setCurrentTab(1);
		ActivityController<? extends Activity> eventos = AppStart.abreAba(abas, "Eventos");
		Intent player = shadowOf(eventos.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, player.getAction());
		assertEquals("rtsp://teste.example/evento", player.getDataString());
		// While the player is starting, the tab stays on Eventos.
		assertEquals(1, abas.getTabHost().getCurrentTab());
		assertTrue(rastreou("Live"));

		// Pausing and resuming plays the return from the player; only then must the tab move to
		// Home.
		eventos.pause().resume();
		assertEquals(0, abas.getTabHost().getCurrentTab());
	}

	@Test
	public void semEventoOuJsonRuimVoltaParaHomeEOProximoRetornoBuscaDeNovo() throws Exception {
		feed(6, EVENTO + "false}");
		Abas abas = AppStart.abreAbas();
		TabHost tabHost = abas.getTabHost();
		tabHost.setCurrentTab(1);
		ActivityController<? extends Activity> eventos = AppStart.abreAba(abas, "Eventos");
		assertEquals(0, tabHost.getCurrentTab());

		feed(6, EVENTO + "true}");
		eventos.pause().resume();
		AppStart.esperaBusca();
		assertEquals("rtsp://teste.example/evento", shadowOf(eventos.get()).getNextStartedActivity().getDataString());

		// A truncated object makes parsing fail. The tab is set back to Eventos before the second
		// resume, so the switch to Home is checked anew.
		feed(6, "{\"stream_status\"");
		eventos.pause().resume();
		tabHost.setCurrentTab(1);
		eventos.pause().resume();
		AppStart.esperaBusca();
		assertEquals(0, tabHost.getCurrentTab());
		assertNull(shadowOf(eventos.get()).getNextStartedActivity());
	}
}
