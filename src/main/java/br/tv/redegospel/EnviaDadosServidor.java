/*
 * Fetches a reply in the background. It shows a progress dialog, calls WebClient.post with an
 * empty body on the URL given as the first execute argument, then on the UI thread dismisses the
 * dialog. If the reply is null it warns about the connection and passes "" instead; otherwise it
 * hands the reply to delegate. Callers must set delegate before execute, since onPostExecute calls
 * it unconditionally. An AsyncTask runs only once, so each request needs a new instance.
 */
package br.tv.redegospel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

public class EnviaDadosServidor extends AsyncTask<Object, Object, String>{
	
	private ProgressDialog progress;
	public AsyncResponse delegate=null;
    
    private final Context context;
	  
    public EnviaDadosServidor(Context context) {
		this.context = context;
	}
	
	@Override
	public void onPreExecute()
	{
		progress = ProgressDialog.show(context, "Aguarde ...", "Obtendo dados do servidor!", true);
	}
	
	@Override
	protected String doInBackground(Object... params)
	{
		String corpo = "";
		// Only params[0] is read, and it must be a String or the cast throws.
		String urlString = (String) params[0]; // URL to call
        
		WebClient webClient = new WebClient(urlString);
		String resposta = webClient.post(corpo);
        
		return resposta;
	}
	
	@Override
	public void onPostExecute(String resposta)
	{
		progress.dismiss();
		
		if (resposta == null)
		{
			// Turning null into "" lets every delegate test length() without a null check.
			resposta = "";
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        builder.setTitle("Aviso");
	        builder.setMessage("N\u00e3o foi poss\u00edvel se conectar ao servidor. \nVerifique sua conex\u00e3o com a internet.");
	        builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	           }
	       });  
	        AlertDialog alerta = builder.create();
	        alerta.show(); 
		}
		delegate.processFinish(resposta);
	}

}
