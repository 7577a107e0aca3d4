/*
 * Bundles five float settings sharing the aero_ prefix into one mutable holder. Values arrive
 * through the single positional constructor and are then read or replaced one at a time through
 * getters and setters, with no range check, so NaN, negative or infinite floats are stored exactly
 * as given.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Aero {

    /**
     * Package-private fields: code in the same package can change them without going through the
     * setters.
     */
    float aero_vert_dia
            ,aero_vert_tras
            ,aero_elevador
            ,aero_dif_peso_lateral
            ,aero_dif_peso_longitudinal;

    /**
     * All five parameters are float, so swapped arguments still compile; passing (1.0f, 2.0f,
     * 3.0f, 4.0f, 5.0f) stores 1.0f in aero_vert_dia and 5.0f in aero_dif_peso_longitudinal,
     * strictly in this order.
     */
    public Obj_Setup_Aero(float aero_vert_dia, float aero_vert_tras, float aero_elevador, float aero_dif_peso_lateral, float aero_dif_peso_longitudinal) {
        this.aero_vert_dia = aero_vert_dia;
        this.aero_vert_tras = aero_vert_tras;
        this.aero_elevador = aero_elevador;
        this.aero_dif_peso_lateral = aero_dif_peso_lateral;
        this.aero_dif_peso_longitudinal = aero_dif_peso_longitudinal;
    }

    public float getAero_vert_dia() {
        return aero_vert_dia;
    }

    public void setAero_vert_dia(float aero_vert_dia) {
        this.aero_vert_dia = aero_vert_dia;
    }

    public float getAero_vert_tras() {
        return aero_vert_tras;
    }

    public void setAero_vert_tras(float aero_vert_tras) {
        this.aero_vert_tras = aero_vert_tras;
    }

    public float getAero_elevador() {
        return aero_elevador;
    }

    public void setAero_elevador(float aero_elevador) {
        this.aero_elevador = aero_elevador;
    }

    public float getAero_dif_peso_lateral() {
        return aero_dif_peso_lateral;
    }

    public void setAero_dif_peso_lateral(float aero_dif_peso_lateral) {
        this.aero_dif_peso_lateral = aero_dif_peso_lateral;
    }

    public float getAero_dif_peso_longitudinal() {
        return aero_dif_peso_longitudinal;
    }

    public void setAero_dif_peso_longitudinal(float aero_dif_peso_longitudinal) {
        this.aero_dif_peso_longitudinal = aero_dif_peso_longitudinal;
    }
}
