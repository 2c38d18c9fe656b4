/*
 * Base for the screen tests. Before each test it starts StandInServer on a fresh temporary folder,
 * which holds both the serviceN.json files that feed writes and the mailbox file, and it stops the
 * server after each test.
 */
package br.tv.redegospel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

/**
 * Runs each test with the stand-in server up, serving the feeds that the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ComServidor {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	StandInServer servidor;
	Path caixaPostal;

	@Before
	public void sobeServidor() throws IOException {
		caixaPostal = pasta.getRoot().toPath().resolve("mailbox.txt");
		servidor = new StandInServer(pasta.getRoot().toPath(), caixaPostal);
	}

	@After
	public void desceServidor() {
		servidor.stop();
	}

	/**
	 * Writes the body that feedNoticias.php?service=N will return, so a test chooses a screen's
	 * reply before opening that screen.
	 */
	void feed(int service, String corpo) throws IOException {
		Files.writeString(pasta.getRoot().toPath().resolve("service" + service + ".json"), corpo);
	}

	/**
	 * True if any Tracker line logged so far reads "view " followed by the screen name.
	 */
	static boolean rastreou(String tela) {
		return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.equals("view " + tela));
	}
}
