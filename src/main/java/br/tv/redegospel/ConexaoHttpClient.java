/*
 * Sends a form-encoded POST and returns the reply's body decoded as UTF-8. The list overload
 * URL-encodes each name and value in UTF-8 and joins them as name=value pairs. It then hands that
 * body to the string overload, which writes it, reads the reply to its end and disconnects even
 * when a step throws.
 */
package br.tv.redegospel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Posts form-encoded data with HttpURLConnection and returns the reply's body. Any failure,
 * including an error status from the server, is thrown to the caller.
 */
public class ConexaoHttpClient {

	public static String executaHttpPost(String url, ArrayList<NameValuePair> parametrosPost) throws IOException {
		StringBuilder corpo = new StringBuilder();
		for (NameValuePair parametro : parametrosPost) {
			// Only the second and later pairs get '&' first, so [a=1, b=2] gives a=1&b=2, and an
			// empty list gives an empty body.
			if (corpo.length() > 0) {
				corpo.append('&');
			}
			corpo.append(URLEncoder.encode(parametro.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(parametro.getValue(), "UTF-8"));
		}
		return executaHttpPost(url, corpo.toString());
	}

	public static String executaHttpPost(String url, String corpo) throws IOException {
		HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
		try {
			conexao.setDoOutput(true);
			conexao.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream saida = conexao.getOutputStream();
			saida.write(corpo.getBytes("UTF-8"));
			saida.close();

			// An error status makes getInputStream throw, so the body of such a reply is never
			// read and the caller gets the IOException.
			InputStream entrada = conexao.getInputStream();
			ByteArrayOutputStream resposta = new ByteArrayOutputStream();
			byte[] bloco = new byte[4096];
			for (int lidos; (lidos = entrada.read(bloco)) != -1;) {
				resposta.write(bloco, 0, lidos);
			}
			entrada.close();
			return resposta.toString("UTF-8");
		} finally {
			conexao.disconnect();
		}
	}
}
