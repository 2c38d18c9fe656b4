package br.tv.redegospel;

import java.io.Serializable;

/**
 * A news item of the feed. It travels to WebViewActivity as an Intent extra, so it is Serializable.
 */
public class Noticia implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String titulo;
	private String materia;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getMateria() {
		return materia;
	}

	public void setMateria(String materia) {
		this.materia = materia;
	}
}
