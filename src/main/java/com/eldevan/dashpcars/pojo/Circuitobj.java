package com.eldevan.dashpcars.pojo;

/**
 * One circuit as select_circuitos.php returns it. Fields are public, and the circuitos package reads
 * them directly.
 */
public class Circuitobj {

	public int codigo;
	public String nome_localidade, tipo, localizacao, layout, imagem;

	public Circuitobj(int codigo, String nome_localidade, String tipo, String localizacao, String layout, String imagem) {
		this.codigo = codigo;
		this.nome_localidade = nome_localidade;
		this.tipo = tipo;
		this.localizacao = localizacao;
		this.layout = layout;
		this.imagem = imagem;
	}

	public String getImagem() {
		return imagem;
	}

	public String getNome_localidade() {
		return nome_localidade;
	}
}
