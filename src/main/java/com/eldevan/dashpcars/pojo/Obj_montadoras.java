package com.eldevan.dashpcars.pojo;

/**
 * A car maker: its code, the code of its category and its name.
 */
public class Obj_montadoras {

	public int codigo, codigo_categoria;
	public String nome;

	public Obj_montadoras(int codigo, int codigo_categoria, String nome) {
		this.codigo = codigo;
		this.codigo_categoria = codigo_categoria;
		this.nome = nome;
	}
}
