/*
 * Callback that EnviaDadosServidor invokes from onPostExecute, on the UI thread, with the server's
 * reply text.
 */
package br.tv.redegospel;

public interface AsyncResponse {
	void processFinish(String output);
}
