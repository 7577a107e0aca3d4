/*
 * Keeps five float settings under the dif_ prefix as one mutable group. They are filled together
 * by the positional constructor, then read or overwritten one at a time through plain getters and
 * setters with no validation.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Diferencial {

    /**
     * Package-private fields, reachable directly from this package.
     */
    float   dif_lim_ace
            , dif_lim_des
            , dif_pre_carga
            , dif_visco
            , dif_radiador;

    /**
     * Order matters: (1f, 2f, 3f, 4f, 5f) puts 1f in dif_lim_ace, 3f in dif_pre_carga and 5f in
     * dif_radiador; swaps compile silently.
     */
    public Obj_Setup_Diferencial(float dif_lim_ace, float dif_lim_des, float dif_pre_carga, float dif_visco, float dif_radiador) {
        this.dif_lim_ace = dif_lim_ace;
        this.dif_lim_des = dif_lim_des;
        this.dif_pre_carga = dif_pre_carga;
        this.dif_visco = dif_visco;
        this.dif_radiador = dif_radiador;
    }

    public float getDif_lim_ace() {
        return dif_lim_ace;
    }

    public void setDif_lim_ace(float dif_lim_ace) {
        this.dif_lim_ace = dif_lim_ace;
    }

    public float getDif_lim_des() {
        return dif_lim_des;
    }

    public void setDif_lim_des(float dif_lim_des) {
        this.dif_lim_des = dif_lim_des;
    }

    public float getDif_pre_carga() {
        return dif_pre_carga;
    }

    public void setDif_pre_carga(float dif_pre_carga) {
        this.dif_pre_carga = dif_pre_carga;
    }

    public float getDif_visco() {
        return dif_visco;
    }

    public void setDif_visco(float dif_visco) {
        this.dif_visco = dif_visco;
    }

    public float getDif_radiador() {
        return dif_radiador;
    }

    public void setDif_radiador(float dif_radiador) {
        this.dif_radiador = dif_radiador;
    }
}
