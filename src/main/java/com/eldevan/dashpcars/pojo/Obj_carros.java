/*
 * Holds one car's specification in seven int, six String and three float fields. Each field is
 * public and has a plain getter and setter. The constructor sets all sixteen in one call, and
 * nothing checks ranges, so zero, negative or null values are stored as given.
 */
package com.eldevan.dashpcars.pojo;

public class Obj_carros {

	public int codigo, codigo_categoria, codigo_montadora, velocidade_max,
			potencia, peso, torque;
	public String modelo, fabricacao, tracao, motor, balanco_peso, url_imagem;
	public float aceleracao, frenagem, distancia_eixos;

	/**
	 * Parameter order differs from field declaration order and mixes types, so callers must follow
	 * this signature. For example, peso and torque are adjacent ints, and swapping them still
	 * compiles.
	 */
	public Obj_carros(int codigo, String modelo, String fabricacao,
			String tracao, String motor, int codigo_categoria,
			int codigo_montadora, 
			
			int velocidade_max,
			int potencia, float aceleracao, float frenagem, 
			
			int peso,
			int torque, String balanco_peso, float distancia_eixos,
			String url_imagem) {

		super();
		this.codigo = codigo;
		this.modelo = modelo;
		this.fabricacao = fabricacao;
		this.tracao = tracao;
		this.motor = motor;
		this.codigo_categoria = codigo_categoria;
		this.codigo_montadora = codigo_montadora;
		this.velocidade_max = velocidade_max;
		this.potencia = potencia;
		this.aceleracao = aceleracao;
		this.frenagem = frenagem;
		this.peso = peso;
		this.torque = torque;
		// balanco_peso is kept as text, while the other measurements are numbers.
		this.balanco_peso = balanco_peso;
		this.distancia_eixos = distancia_eixos;
		this.url_imagem = url_imagem;
	}

	/* Gets and sets */

	public int getCodigo() {
		return codigo;
	}

	/**
	 * Setters overwrite without validation, and because the fields are public, callers can also
	 * write them directly, bypassing these methods.
	 */
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public int getCodigo_categoria() {
		return codigo_categoria;
	}

	public void setCodigo_categoria(int codigo_categoria) {
		this.codigo_categoria = codigo_categoria;
	}

	public int getCodigo_montadora() {
		return codigo_montadora;
	}

	public void setCodigo_montadora(int codigo_montadora) {
		this.codigo_montadora = codigo_montadora;
	}

	public int getVelocidade_max() {
		return velocidade_max;
	}

	public void setVelocidade_max(int velocidade_max) {
		this.velocidade_max = velocidade_max;
	}

	public int getPotencia() {
		return potencia;
	}

	public void setPotencia(int potencia) {
		this.potencia = potencia;
	}

	public int getPeso() {
		return peso;
	}

	public void setPeso(int peso) {
		this.peso = peso;
	}

	public int getTorque() {
		return torque;
	}

	public void setTorque(int torque) {
		this.torque = torque;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getFabricacao() {
		return fabricacao;
	}

	public void setFabricacao(String fabricacao) {
		this.fabricacao = fabricacao;
	}

	public String getTracao() {
		return tracao;
	}

	public void setTracao(String tracao) {
		this.tracao = tracao;
	}

	public String getMotor() {
		return motor;
	}

	public void setMotor(String motor) {
		this.motor = motor;
	}

	public String getBalanco_peso() {
		return balanco_peso;
	}

	/**
	 * The string is stored exactly as passed, null included.
	 */
	public void setBalanco_peso(String balanco_peso) {
		this.balanco_peso = balanco_peso;
	}

	public String getUrl_imagem() {
		return url_imagem;
	}

	public void setUrl_imagem(String url_imagem) {
		this.url_imagem = url_imagem;
	}

	public float getAceleracao() {
		return aceleracao;
	}

	public void setAceleracao(float aceleracao) {
		this.aceleracao = aceleracao;
	}

	public float getFrenagem() {
		return frenagem;
	}

	public void setFrenagem(float frenagem) {
		this.frenagem = frenagem;
	}

	public float getDistancia_eixos() {
		return distancia_eixos;
	}

	/**
	 * Any float is accepted, including zero or negative values.
	 */
	public void setDistancia_eixos(float distancia_eixos) {
		this.distancia_eixos = distancia_eixos;
	}

}
