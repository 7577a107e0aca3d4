/*
 * Holds seven float settings: four pneu_ fields named by two-letter suffixes, then pressao_freio,
 * duto_freio and escorregamento_tracao. The only constructor sets all seven at once by position,
 * and each getter and setter then reads or overwrites a single field without range checks.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Pneu {

    /**
     * Package-private fields; code in the same package can change them without the setters.
     */
    float pneu_d_e
            , pneu_d_d
            , pneu_t_e
            , pneu_t_d
            , pressao_freio
            , duto_freio
            , escorregamento_tracao
            ;

    /**
     * The four pneu_ values come first in the order d_e, d_d, t_e, t_d, then the other three; for
     * (1f, 2f, 3f, 4f, 5f, 6f, 7f) pneu_t_e gets 3f and duto_freio gets 6f. Misordered floats
     * compile silently.
     */
    public Obj_Setup_Pneu(float pneu_d_e, float pneu_d_d, float pneu_t_e, float pneu_t_d, float pressao_freio, float duto_freio, float escorregamento_tracao) {
        this.pneu_d_e = pneu_d_e;
        this.pneu_d_d = pneu_d_d;
        this.pneu_t_e = pneu_t_e;
        this.pneu_t_d = pneu_t_d;
        this.pressao_freio = pressao_freio;
        this.duto_freio = duto_freio;
        this.escorregamento_tracao = escorregamento_tracao;
    }


    public float getPneu_d_e() {
        return pneu_d_e;
    }

    public void setPneu_d_e(float pneu_d_e) {
        this.pneu_d_e = pneu_d_e;
    }

    public float getPneu_d_d() {
        return pneu_d_d;
    }

    public void setPneu_d_d(float pneu_d_d) {
        this.pneu_d_d = pneu_d_d;
    }

    public float getPneu_t_e() {
        return pneu_t_e;
    }

    public void setPneu_t_e(float pneu_t_e) {
        this.pneu_t_e = pneu_t_e;
    }

    public float getPneu_t_d() {
        return pneu_t_d;
    }

    public void setPneu_t_d(float pneu_t_d) {
        this.pneu_t_d = pneu_t_d;
    }

    public float getPressao_freio() {
        return pressao_freio;
    }

    public void setPressao_freio(float pressao_freio) {
        this.pressao_freio = pressao_freio;
    }

    public float getDuto_freio() {
        return duto_freio;
    }

    public void setDuto_freio(float duto_freio) {
        this.duto_freio = duto_freio;
    }

    public float getEscorregamento_tracao() {
        return escorregamento_tracao;
    }

    /**
     * Last setter; any float, including negative or NaN, is stored unchanged.
     */
    public void setEscorregamento_tracao(float escorregamento_tracao) {
        this.escorregamento_tracao = escorregamento_tracao;
    }
}
