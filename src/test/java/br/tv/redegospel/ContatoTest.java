/*
 * Tests the Contato tab against StandInServer. The e-mail field starts filled with the first
 * com.google account. Each press of send is reported in the latest alert dialog as empty fields, a
 * bad address, success or failure. A successful send appends the sender and message to the
 * mailbox.
 */
package br.tv.redegospel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import br.tv.redegospel.auxiliares.R;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContatoTest extends ComServidor {

	@Test
	public void enviaAMensagemComOEmailDaPrimeiraContaGoogle() throws Exception {
		AccountManager contas = AccountManager.get(RuntimeEnvironment.getApplication());
		// The com.example account is added first, so the prefill must skip other account types,
		// and of the two Google accounts only the first is expected.
		shadowOf(contas).addAccount(new Account("outra@example.com", "com.example"));
		shadowOf(contas).addAccount(new Account("ouvinte@example.com", "com.google"));
		shadowOf(contas).addAccount(new Account("segunda@example.com", "com.google"));
		Activity contato = AppStart.abreAba(AppStart.abreAbas(), "Contato").get();
		assertEquals("ouvinte@example.com", texto(contato, R.id.editText2).getText().toString());
		assertTrue(rastreou("Contato"));
		RoboMenu menu = new RoboMenu(contato);
		contato.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.menu_settings));

		// The one dialog shows the empty-field warning first; the confirmed send then gets its own title.
		assertEquals("Existem campos vazio", envia(contato));
		texto(contato, R.id.editText1).setText("Maria");
		// The & checks that the message goes out form-encoded; sent raw, it would cut the msg
		// field short at the server.
		texto(contato, R.id.editText3).setText("Ol\u00e1 & paz");
		assertEquals("E-mail enviado com sucesso", envia(contato));
		assertEquals("Gospel FM", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("De: Maria <ouvinte@example.com>\nOl\u00e1 & paz\n\n", Files.readString(caixaPostal));
	}

	@Test
	public void recusaEmailInvalidoEAvisaQuandoOEnvioFalha() throws Exception {
		Activity contato = AppStart.abreAba(AppStart.abreAbas(), "Contato").get();
		texto(contato, R.id.editText1).setText("Maria");
		texto(contato, R.id.editText2).setText("maria@example");
		texto(contato, R.id.editText3).setText("Ola");
		assertEquals("Existem e-mail inv\ufffdlido", envia(contato));

		texto(contato, R.id.editText2).setText("maria@example.com");
		// A directory where the mailbox file should be makes the server's write fail, so it
		// answers with its error text. Stopping the server afterwards covers the case of no reply
		// at all, and both must show the same failure message.
		Files.createDirectory(caixaPostal);
		assertEquals("Erro ao enviar o e-mail", envia(contato));
		servidor.stop();
		assertEquals("Erro ao enviar o e-mail", envia(contato));
	}

	private static EditText texto(Activity contato, int id) {
		return (EditText) contato.findViewById(id);
	}

	/**
	 * Clicks send and returns the message of the latest alert dialog, which is what that click
	 * left on screen.
	 */
	private static String envia(Activity contato) {
		contato.findViewById(R.id.button1).performClick();
		AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(alerta).getMessage().toString();
	}
}
