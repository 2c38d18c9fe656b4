/*
 * Tests the Home tab with feed 5. A "Aguarde ..." progress dialog shows during the fetch. Touching
 * the image then starts a VIEW intent for url_stream_default, or for a fixed rtsp address when the
 * JSON is bad.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ComServidor {

	@Test
	public void buscaOStreamETocarAImagemAbreNoPlayer() throws Exception {
		feed(5, "{\"url_stream_default\": \"rtsp://teste.example/tv\"}");
		Activity home = AppStart.abreAba(AppStart.abreAbas(), "Home").get();
		Dialog progresso = ShadowDialog.getShownDialogs().get(0);
		assertEquals("Aguarde ...", shadowOf(progresso).getTitle());
		// The progress dialog must be gone once the fetch's result has been handed over.
		assertFalse(progresso.isShowing());
		Intent player = AppStart.tocaImagem(home);
		assertEquals(Intent.ACTION_VIEW, player.getAction());
		assertEquals("rtsp://teste.example/tv", player.getDataString());
		assertTrue(rastreou("TV"));
	}

	@Test
	public void jsonRuimDaAUrlPadrao() throws Exception {
		// Truncated JSON, so parsing fails and the fixed address is used.
		feed(5, "{\"url_stream_default\"");
		Activity home = AppStart.abreAba(AppStart.abreAbas(), "Home").get();
		assertEquals("rtsp://media.example:1935/live/redegospel", AppStart.tocaImagem(home).getDataString());
	}
}
