/*
 * Contact form screen. It pre-fills the email field with the first Google account on the device.
 * On the send button it checks that name, email and message are non-empty and that the email
 * matches a simple pattern, then posts the three fields. The POST goes through
 * ConexaoHttpClient.executaHttpPost directly inside the click handler. One AlertDialog created in
 * onCreate is reused for every outcome, with its title, message and button set again before each
 * show. Analytics start in onResume with a "Contato" view and stop in onPause.
 */
package br.tv.redegospel;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.tv.redegospel.auxiliares.R;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Contato extends Activity{

	/* BEGIN - GoogleStatistic, Analytics, #Part1 */
	private Tracker tracker = null;
	private Context cxt = null;
	private int iDispatchTime = 3;
	private double dSampleRate = 100.0; 
	/* END - GoogleStatistic, Analytics, #Part1 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contato);

		// One dialog instance serves every outcome of the click handler, and each branch
		// overwrites its title, message and button before showing it.
		final AlertDialog alerta = new AlertDialog.Builder(this).create(); 
		final EditText txt_nome = (EditText) findViewById(R.id.editText1);
		final EditText txt_email = (EditText) findViewById(R.id.editText2);
		final EditText txt_msg = (EditText) findViewById(R.id.editText3);
		Button btn_enviar = (Button) findViewById(R.id.button1);
		
		
		
		// Pega o E-mail 
	    String gmail = "";
		// Only the first account of type com.google is used. With none, the email field keeps
		// whatever the layout gave it.
		AccountManager manager = (AccountManager) getSystemService(ACCOUNT_SERVICE); 
		Account[] list = manager.getAccounts();

		for(Account account: list)
		{ 

			if(account.type.equalsIgnoreCase("com.google"))
			{
				gmail = account.name;

				txt_email.setText(gmail);
				break;
			}
		}
		
		// Makes the email and message fields focusable whenever the name field is.
		if (txt_nome.isFocusable() == true)
		{
			txt_email.setFocusable(true);
			txt_msg.setFocusable(true);
		}
		
		txt_nome.setHint("Digite seu nome");
		txt_email.setHint("Digite seu email");
		
		btn_enviar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// matches("") is true only for an empty string, so each check requires a non-empty
				// field. Text made only of spaces still passes.
				if (txt_nome.getText().toString().matches("") == false
						&& txt_email.getText().toString().matches("") == false
						&& txt_msg.getText().toString().matches("") == false) {

					// The format is checked only after all three fields are non-empty. An invalid
					// address shows the warning and nothing is sent.
					if (valida_email(txt_email.getText().toString()) == false) {
						alerta.setTitle("Aten\ufffdao");
						alerta.setMessage("Existem e-mail inv\ufffdlido");
						alerta.setIcon(android.R.drawable.stat_notify_error);
						alerta.setButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
									
							}
						});
						alerta.show();

					}
					else
					{
						Log.i("mandar", "entrou no evento");

						String urlPost = "http://contato.example/teste_android/manda_contato.php";
						Log.i("urlPost", ""+urlPost);

						ArrayList<NameValuePair> parametrosPost = new ArrayList<NameValuePair>();
						Log.i("ArrayList", "NameValuePair");

						// Parameters go in the order nome, email, msg, carrying the field text
						// exactly as typed.
						parametrosPost.add(new BasicNameValuePair("nome", txt_nome.getText().toString()));
						parametrosPost.add(new BasicNameValuePair("email", txt_email.getText().toString()));
						parametrosPost.add(new BasicNameValuePair("msg", txt_msg.getText().toString()));
						
						Log.i("parametros", ""+parametrosPost.toString());

						Log.i("gravar", "vai entrar no try");
						try {
							// Any exception from the POST goes to the catch below, which shows the
							// error dialog.
							String resposta = ConexaoHttpClient.executaHttpPost(urlPost, parametrosPost);
							
							Log.i("gravar", "resposta = " + resposta);

							alerta.setTitle("Gospel FM");
							// Success needs an exact match of the trimmed reply with the success
							// text. Any other reply, including an empty one, shows the error
							// message.
							if (resposta.trim().equals("E-mail mandado com sucesso"))
							{
								alerta.setMessage("E-mail enviado com sucesso");
							}
							else
							{
								alerta.setMessage("Erro ao enviar o e-mail");
							}
							alerta.setButton("Ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							});
							alerta.show();
							Log.i("Enviado com sucesso", "");
							Log.i("Erro", "erro");

						} catch (Exception erro) 
						{
							// Any failure of the POST lands here, including a null reply reaching
							// trim above, and shows the same error text as an unexpected reply.
							alerta.setTitle("Gospel FM");
							alerta.setMessage("Erro ao enviar o e-mail");
							alerta.setButton("Ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							});
							alerta.show();
							Log.i("erro", "erro = " + erro);
							Log.i("Erro", "erro");
						}
					}
				} else 
				{
					alerta.setTitle("Aten\ufffdao");
					alerta.setMessage("Existem campos vazio");
					alerta.setIcon(android.R.drawable.stat_notify_error);
					alerta.setButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					alerta.show();
				}
				
			}
		});
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		/* BEGIN - GoogleStatistic, Analytics, #Part2 */
		cxt = this;
		EasyTracker.getInstance().setContext(cxt);
		EasyTracker.getInstance().activityStart((Activity) cxt);
		tracker = EasyTracker.getTracker();
		tracker.setSampleRate(dSampleRate);
		GAServiceManager.getInstance().setDispatchPeriod(iDispatchTime);
		tracker.trackView("Contato");
		tracker.trackException("ExceptionCreatedByDev",false);
		/* END - GoogleStatistic, Analytics, #Part2 */
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with activityStart in onResume, so each analytics session spans the time the
		// screen is in front.
		EasyTracker.getInstance().activityStop(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_contato, menu);
		return true;
	}
	
	public boolean valida_email(String email) {
		boolean isValido = true;
		String expn = "^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+";
		Pattern pattern = Pattern.compile(expn);
		Matcher matcher = pattern.matcher(email);
		if (matcher.matches()) {
			isValido = true;
		} else {
			isValido = false;
		}
		return isValido;
	}
	
}
