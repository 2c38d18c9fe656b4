/*
 * With the server stopped before Home opens, checks that the failed fetch shows the "Aviso" dialog
 * and that touching the image still opens a fixed rtsp address.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EnviaDadosServidorTest extends ComServidor {

	@Test
	public void semConexaoAvisaEEntregaRespostaVazia() throws Exception {
		servidor.stop();
		Activity home = AppStart.abreAba(AppStart.abreAbas(), "Home").get();
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Aviso", shadowOf(aviso).getTitle());
		assertEquals("N\u00e3o foi poss\u00edvel se conectar ao servidor. \nVerifique sua conex\u00e3o com a internet.",
				shadowOf(aviso).getMessage());
		// The same address that MainActivityTest expects when the JSON is bad.
		assertEquals("rtsp://media.example:1935/live/redegospel", AppStart.tocaImagem(home).getDataString());
	}
}
