/*
 * Tests the Notícia tab. It lists the titulo of each item in feed 7 and fetches the feed again on
 * each resume. Touching an item opens that item's materia in WebViewActivity.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import br.tv.redegospel.auxiliares.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FeedListActivityTest extends ComServidor {

	/**
	 * The second item holds markup and an é, so the last test checks that both reach the WebView
	 * unchanged.
	 */
	private static final String DUAS = "[{\"titulo\": \"Primeira\", \"materia\": \"<p>Um</p>\"},"
			+ " {\"titulo\": \"Segunda\", \"materia\": \"<p>Segunda <b>mat\u00e9ria</b></p>\"}]";

	@Test
	public void listaOsTitulosACadaRetorno() throws Exception {
		feed(7, DUAS);
		ActivityController<? extends Activity> noticias = AppStart.abreAba(AppStart.abreAbas(), "Not\u00edcia");
		assertEquals(List.of("Primeira", "Segunda"), titulos(noticias.get()));
		assertTrue(rastreou("Feeds"));

		feed(7, "[{\"titulo\": \"Nova\", \"materia\": \"<p>Tres</p>\"}]");
		// Pause then resume starts a new fetch; esperaBusca lets it finish and hands its result to
		// the list before the check.
		noticias.pause().resume();
		AppStart.esperaBusca();
		assertEquals(List.of("Nova"), titulos(noticias.get()));
	}

	@Test
	public void entradaRuimGuardaAsAnterioresERespostaVaziaDaListaVazia() throws Exception {
		// The middle item has no materia, so only the item read before it stays: Boa, not Depois.
		feed(7, "[{\"titulo\": \"Boa\", \"materia\": \"<p>1</p>\"}, {\"titulo\": \"Sem materia\"},"
				+ " {\"titulo\": \"Depois\", \"materia\": \"<p>3</p>\"}]");
		ActivityController<? extends Activity> noticias = AppStart.abreAba(AppStart.abreAbas(), "Not\u00edcia");
		assertEquals(List.of("Boa"), titulos(noticias.get()));

		// An empty body must empty the list rather than leave Boa in place.
		feed(7, "");
		noticias.pause().resume();
		AppStart.esperaBusca();
		assertEquals(List.of(), titulos(noticias.get()));
	}

	@Test
	public void tocarUmTituloMostraSuaMateria() throws Exception {
		feed(7, DUAS);
		Activity noticias = AppStart.abreAba(AppStart.abreAbas(), "Not\u00edcia").get();
		ListView lista = (ListView) noticias.findViewById(R.id.activity_lista_feeds_listViewFeeds);
		// Position 1 is Segunda, whose materia the WebView must then show.
		lista.performItemClick(null, 1, lista.getItemIdAtPosition(1));
		Intent leitura = shadowOf(noticias).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), leitura.getComponent().getClassName());

		// Builds WebViewActivity from the intent the list started, so it reads the Noticia extra
		// the list put there.
		Activity materia = Robolectric.buildActivity(WebViewActivity.class, leitura).setup().get();
		WebView webview = (WebView) materia.findViewById(R.id.webview);
		assertEquals("<p>Segunda <b>mat\u00e9ria</b></p>", shadowOf(webview).getLastLoadDataWithBaseURL().data);
	}

	/** The titles as NoticiaAdapter shows them. */
	private static List<String> titulos(Activity noticias) {
		ListView lista = (ListView) noticias.findViewById(R.id.activity_lista_feeds_listViewFeeds);
		List<String> titulos = new ArrayList<String>();
		for (int i = 0; i < lista.getCount(); i++) {
			// Each row is built anew through getView with no view to reuse, and its itemListaNome
			// text is read, so a row showing the wrong field fails.
			TextView linha = (TextView) lista.getAdapter().getView(i, null, lista).findViewById(R.id.itemListaNome);
			titulos.add(linha.getText().toString());
		}
		return titulos;
	}
}
