/*
 * Holds one setup record's identifying and descriptive values: two int codes, a user code, a
 * description, a track text and an inclusion date kept as text. The only constructor fills every
 * field at once, and each getter or setter then reads or overwrites a single field with no checks.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup {

    /**
     * Package-private, so classes in this package can read or change these ints directly,
     * bypassing the setters.
     */
    int codigo_setup, codigo_carro;
    /**
     * Any of these Strings may be null or empty, since nothing rejects them; data_inclusao is
     * never parsed, so its format is whatever the caller supplied.
     */
    String codigo_usuario, descricao, pista, data_inclusao;

    public Obj_Setup(int codigo_setup, int codigo_carro, String codigo_usuario, String descricao, String pista, String data_inclusao) {
        this.codigo_setup = codigo_setup;
        this.codigo_carro = codigo_carro;
        this.codigo_usuario = codigo_usuario;
        this.descricao = descricao;
        this.pista = pista;
        this.data_inclusao = data_inclusao;
    }

    public int getCodigo_setup() {
        return codigo_setup;
    }

    public void setCodigo_setup(int codigo_setup) {
        this.codigo_setup = codigo_setup;
    }

    public int getCodigo_carro() {
        return codigo_carro;
    }

    public void setCodigo_carro(int codigo_carro) {
        this.codigo_carro = codigo_carro;
    }

    public String getCodigo_usuario() {
        return codigo_usuario;
    }

    public void setCodigo_usuario(String codigo_usuario) {
        this.codigo_usuario = codigo_usuario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPista() {
        return pista;
    }

    public void setPista(String pista) {
        this.pista = pista;
    }

    public String getData_inclusao() {
        return data_inclusao;
    }

    public void setData_inclusao(String data_inclusao) {
        this.data_inclusao = data_inclusao;
    }

}
