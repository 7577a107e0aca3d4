/*
 * Groups ten float settings: marcha_final, eight numbered marcha fields and
 * marcha_sensibilidade_pico. The positional constructor sets all ten at once; afterwards each
 * getter and setter reads or replaces exactly one field. Nothing checks that the numbered values
 * are ordered or non-zero, so any float is stored as given.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Marcha {

    /**
     * Eight numbered slots always exist, so a caller with fewer numbered values must still pass
     * something for the unused ones.
     */
    float marcha_final
            , marcha1
            , marcha2
            , marcha3
            , marcha4
            , marcha5
            , marcha6
            , marcha7
            , marcha8
            , marcha_sensibilidade_pico;

    /**
     * marcha_final comes first, not after marcha8: for (4.1f, 3.0f, 2.2f, ...) marcha_final gets
     * 4.1f and marcha1 gets 3.0f, and the tenth argument goes to marcha_sensibilidade_pico.
     * Same-typed parameters make misordering a silent error.
     */
    public Obj_Setup_Marcha(float marcha_final, float marcha1, float marcha2, float marcha3, float marcha4, float marcha5, float marcha6, float marcha7, float marcha8, float marcha_sensibilidade_pico) {
        this.marcha_final = marcha_final;
        this.marcha1 = marcha1;
        this.marcha2 = marcha2;
        this.marcha3 = marcha3;
        this.marcha4 = marcha4;
        this.marcha5 = marcha5;
        this.marcha6 = marcha6;
        this.marcha7 = marcha7;
        this.marcha8 = marcha8;
        this.marcha_sensibilidade_pico = marcha_sensibilidade_pico;
    }

    public float getMarcha_final() {
        return marcha_final;
    }

    public void setMarcha_final(float marcha_final) {
        this.marcha_final = marcha_final;
    }

    public float getMarcha1() {
        return marcha1;
    }

    public void setMarcha1(float marcha1) {
        this.marcha1 = marcha1;
    }

    public float getMarcha2() {
        return marcha2;
    }

    public void setMarcha2(float marcha2) {
        this.marcha2 = marcha2;
    }

    public float getMarcha3() {
        return marcha3;
    }

    public void setMarcha3(float marcha3) {
        this.marcha3 = marcha3;
    }

    public float getMarcha4() {
        return marcha4;
    }

    public void setMarcha4(float marcha4) {
        this.marcha4 = marcha4;
    }

    public float getMarcha5() {
        return marcha5;
    }

    public void setMarcha5(float marcha5) {
        this.marcha5 = marcha5;
    }

    public float getMarcha6() {
        return marcha6;
    }

    public void setMarcha6(float marcha6) {
        this.marcha6 = marcha6;
    }

    public float getMarcha7() {
        return marcha7;
    }

    public void setMarcha7(float marcha7) {
        this.marcha7 = marcha7;
    }

    public float getMarcha8() {
        return marcha8;
    }

    public void setMarcha8(float marcha8) {
        this.marcha8 = marcha8;
    }

    /**
     * Separate from the numbered fields; changing it never alters any marcha value.
     */
    public float getMarcha_sensibilidade_pico() {
        return marcha_sensibilidade_pico;
    }

    public void setMarcha_sensibilidade_pico(float marcha_sensibilidade_pico) {
        this.marcha_sensibilidade_pico = marcha_sensibilidade_pico;
    }

}
