/*
 * Shows, in a WebView, the HTML materia of the Noticia passed as the "selecionado" extra.
 */
package br.tv.redegospel;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import br.tv.redegospel.auxiliares.R;

/**
 * Shows the "selecionado" news item's materia, which is HTML.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		Noticia selecionado = (Noticia) getIntent().getSerializableExtra("selecionado");
		WebView webview = (WebView) findViewById(R.id.webview);
		// With a null base URL and UTF-8 as the encoding, the materia is loaded as the given HTML
		// string, accents included.
		webview.loadDataWithBaseURL(null, selecionado.getMateria(), "text/html", "UTF-8", null);
	}
}
