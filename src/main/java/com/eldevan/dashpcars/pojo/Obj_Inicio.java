package com.eldevan.dashpcars.pojo;

/**
 * One entry of the home list: its text and the id of its icon.
 */
public class Obj_Inicio {

    String texto;
    int imagem;

    public Obj_Inicio(String texto, int imagem) {
        this.texto = texto;
        this.imagem = imagem;
    }

    public String getTexto() {
        return texto;
    }

    public int getImagem() {
        return imagem;
    }
}
