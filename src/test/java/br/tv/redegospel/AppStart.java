package br.tv.redegospel;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import br.tv.redegospel.auxiliares.R;

import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The app's start, kept out of the default test run: mvn -q test -Dtest=AppStart. With the
 * stand-in server up, it does the host's part of a device: it opens the launcher activity, then
 * selects each tab and starts that tab's activity from the tab's intent inside Abas, as TabHost
 * does, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StandInServer servidor = new StandInServer(Paths.get("stubs/server"), Paths.get("target/mailbox.txt"));
		try {
			// The device's Google account, which Contato reads.
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
					.addAccount(new Account("ouvinte@example.com", "com.google"));
			Abas abas = abreAbas();
			TabHost tabHost = abas.getTabHost();
			// Abas adds four tabs; the host's TabHost does not count them.
			for (int aba = 0; aba < 4; aba++) {
				tabHost.setCurrentTab(aba);
				String tag = tabHost.getCurrentTabTag();
				Activity tela = abreAba(abas, tag).get();
				System.out.print("Aba " + tag + " (" + tela.getClass().getSimpleName() + "): ");
				if (tela instanceof MainActivity) {
					System.out.println("tocar a imagem abre " + tocaImagem(tela).getData());
				} else if (tela instanceof Eventos) {
					Intent player = shadowOf(tela).getNextStartedActivity();
					System.out.println(player != null ? "evento no ar, abre " + player.getData()
							: "sem evento, de volta a aba " + tabHost.getCurrentTabTag());
				} else if (tela instanceof Contato) {
					System.out.println("e-mail " + ((EditText) tela.findViewById(R.id.editText2)).getText());
				} else {
					ListView lista = (ListView) tela.findViewById(R.id.activity_lista_feeds_listViewFeeds);
					for (int i = 0; i < lista.getCount(); i++) {
						System.out.print((i > 0 ? " | " : "") + ((Noticia) lista.getItemAtPosition(i)).getTitulo());
					}
					System.out.println();
				}
			}
		} finally {
			servidor.stop();
		}
	}

	/** Opens the activity of the manifest's launcher intent. */
	static Abas abreAbas() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (Abas) Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
	}

	/** Starts a tab's activity from its intent inside Abas, as TabHost does, and waits for its fetch. */
	static ActivityController<? extends Activity> abreAba(Abas abas, String tag) throws Exception {
		Intent intent = shadowOf(shadowOf(abas.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		ActivityController<? extends Activity> controle = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		shadowOf(controle.get()).setParent(abas);
		controle.setup();
		esperaBusca();
		return controle;
	}

	/** Waits until the fetches started so far have run, then hands their results to the screens. */
	static void esperaBusca() throws InterruptedException {
		CountDownLatch vez = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(vez::countDown);
		vez.await();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the screen's image and gives the intent that this starts. */
	static Intent tocaImagem(Activity tela) {
		tela.findViewById(R.id.imageView1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		return shadowOf(tela).getNextStartedActivity();
	}
}
