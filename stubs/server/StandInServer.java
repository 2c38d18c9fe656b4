/*
 * Stand-in for the app's two server scripts, which can't be had. feedNoticias.php?service=N serves
 * the data file serviceN.json of its data folder; manda_contato.php appends the posted nome, email
 * and msg to a mailbox file and confirms, answers with an error text when the mailbox can't be
 * written, or answers 400 when a field is missing. It listens on 127.0.0.1 at the port of the JVM's
 * http.proxyPort setting, which sends the app's fixed hosts here.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

	private final HttpServer servidor;

	public StandInServer(Path dados, Path caixaPostal) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		servidor.createContext("/feedsRedeGospel/feedNoticias.php", troca -> {
			Path feed = dados.resolve("service" + campos(troca.getRequestURI().getRawQuery()).get("service") + ".json");
			if (Files.isRegularFile(feed)) {
				responde(troca, 200, Files.readString(feed));
			} else {
				responde(troca, 404, "Servico desconhecido");
			}
		});
		servidor.createContext("/teste_android/manda_contato.php", troca -> {
			Map<String, String> campos = campos(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (campos.containsKey("nome") && campos.containsKey("email") && campos.containsKey("msg")) {
				try {
					Files.writeString(caixaPostal, "De: " + campos.get("nome") + " <" + campos.get("email") + ">\n"
							+ campos.get("msg") + "\n\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} catch (IOException erro) {
					responde(troca, 200, "Erro ao mandar o e-mail\n");
					return;
				}
				responde(troca, 200, "E-mail mandado com sucesso\n");
			} else {
				responde(troca, 400, "Faltam campos: nome, email e msg\n");
			}
		});
		servidor.start();
	}

	public void stop() {
		servidor.stop(0);
	}

	private static Map<String, String> campos(String formulario) {
		Map<String, String> campos = new HashMap<String, String>();
		if (formulario != null && !formulario.isEmpty()) {
			for (String par : formulario.split("&")) {
				String[] nomeValor = par.split("=", 2);
				campos.put(URLDecoder.decode(nomeValor[0], StandardCharsets.UTF_8),
						nomeValor.length > 1 ? URLDecoder.decode(nomeValor[1], StandardCharsets.UTF_8) : "");
			}
		}
		return campos;
	}

	private static void responde(HttpExchange troca, int status, String corpo) throws IOException {
		byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		troca.sendResponseHeaders(status, bytes.length);
		try (OutputStream saida = troca.getResponseBody()) {
			saida.write(bytes);
		}
	}
}
