package br.tv.redegospel;

import java.io.IOException;

/**
 * Posts a body to one URL for EnviaDadosServidor. A failed connection gives null, which
 * EnviaDadosServidor reports as "no connection".
 */
public class WebClient {

	private final String url;

	public WebClient(String url) {
		this.url = url;
	}

	public String post(String corpo) {
		try {
			return ConexaoHttpClient.executaHttpPost(url, corpo);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
