/*
 * Stores sixteen float settings under the amor_ prefix, arranged as four families (amor_imp,
 * amor_lento_imp, amor_rapido_imp, amor_retorno_lento) with the same four suffixes each: di_esq,
 * di_dir, tras_esq, tras_dir. The only constructor takes all sixteen at once in family order;
 * afterwards each field is read or replaced independently through its own getter and setter.
 * Nothing validates ranges or links values within a family, so callers own consistency.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Amortecedores {

    /**
     * Package-private: code in this package can assign these directly, skipping the setters.
     */
    float       amor_imp_di_esq
                , amor_imp_di_dir
                , amor_imp_tras_esq
                , amor_imp_tras_dir
                , amor_lento_imp_di_esq
                , amor_lento_imp_di_dir
                , amor_lento_imp_tras_esq
                , amor_lento_imp_tras_dir
                , amor_rapido_imp_di_esq
                , amor_rapido_imp_di_dir
                , amor_rapido_imp_tras_esq
                , amor_rapido_imp_tras_dir
                , amor_retorno_lento_di_esq
                , amor_retorno_lento_di_dir
                , amor_retorno_lento_tras_esq
                , amor_retorno_lento_tras_dir;

    /**
     * Arguments are matched purely by position, family by family, and inside each family in the
     * order di_esq, di_dir, tras_esq, tras_dir. So argument 1 goes to amor_imp_di_esq, argument 6
     * to amor_lento_imp_di_dir, argument 9 to amor_rapido_imp_di_esq and argument 16 to
     * amor_retorno_lento_tras_dir. Because every parameter is float, a shifted or swapped argument
     * still compiles and silently lands in the wrong field.
     */
    public Obj_Setup_Amortecedores(float amor_imp_di_esq, float amor_imp_di_dir, float amor_imp_tras_esq, float amor_imp_tras_dir, float amor_lento_imp_di_esq, float amor_lento_imp_di_dir, float amor_lento_imp_tras_esq, float amor_lento_imp_tras_dir, float amor_rapido_imp_di_esq, float amor_rapido_imp_di_dir, float amor_rapido_imp_tras_esq, float amor_rapido_imp_tras_dir, float amor_retorno_lento_di_esq, float amor_retorno_lento_di_dir, float amor_retorno_lento_tras_esq, float amor_retorno_lento_tras_dir) {
        this.amor_imp_di_esq = amor_imp_di_esq;
        this.amor_imp_di_dir = amor_imp_di_dir;
        this.amor_imp_tras_esq = amor_imp_tras_esq;
        this.amor_imp_tras_dir = amor_imp_tras_dir;
        this.amor_lento_imp_di_esq = amor_lento_imp_di_esq;
        this.amor_lento_imp_di_dir = amor_lento_imp_di_dir;
        this.amor_lento_imp_tras_esq = amor_lento_imp_tras_esq;
        this.amor_lento_imp_tras_dir = amor_lento_imp_tras_dir;
        this.amor_rapido_imp_di_esq = amor_rapido_imp_di_esq;
        this.amor_rapido_imp_di_dir = amor_rapido_imp_di_dir;
        this.amor_rapido_imp_tras_esq = amor_rapido_imp_tras_esq;
        this.amor_rapido_imp_tras_dir = amor_rapido_imp_tras_dir;
        this.amor_retorno_lento_di_esq = amor_retorno_lento_di_esq;
        this.amor_retorno_lento_di_dir = amor_retorno_lento_di_dir;
        this.amor_retorno_lento_tras_esq = amor_retorno_lento_tras_esq;
        this.amor_retorno_lento_tras_dir = amor_retorno_lento_tras_dir;
    }

    /**
     * The first family's accessors; as with every pair here, the getter returns the stored float
     * unchanged and the setter overwrites it with no check or notification.
     */
    public float getAmor_imp_di_esq() {
        return amor_imp_di_esq;
    }

    public void setAmor_imp_di_esq(float amor_imp_di_esq) {
        this.amor_imp_di_esq = amor_imp_di_esq;
    }

    public float getAmor_imp_di_dir() {
        return amor_imp_di_dir;
    }

    public void setAmor_imp_di_dir(float amor_imp_di_dir) {
        this.amor_imp_di_dir = amor_imp_di_dir;
    }

    public float getAmor_imp_tras_esq() {
        return amor_imp_tras_esq;
    }

    public void setAmor_imp_tras_esq(float amor_imp_tras_esq) {
        this.amor_imp_tras_esq = amor_imp_tras_esq;
    }

    public float getAmor_imp_tras_dir() {
        return amor_imp_tras_dir;
    }

    public void setAmor_imp_tras_dir(float amor_imp_tras_dir) {
        this.amor_imp_tras_dir = amor_imp_tras_dir;
    }

    /**
     * Accessors for the amor_lento_imp family, which matches the constructor's arguments 5 to 8.
     */
    public float getAmor_lento_imp_di_esq() {
        return amor_lento_imp_di_esq;
    }

    public void setAmor_lento_imp_di_esq(float amor_lento_imp_di_esq) {
        this.amor_lento_imp_di_esq = amor_lento_imp_di_esq;
    }

    public float getAmor_lento_imp_di_dir() {
        return amor_lento_imp_di_dir;
    }

    public void setAmor_lento_imp_di_dir(float amor_lento_imp_di_dir) {
        this.amor_lento_imp_di_dir = amor_lento_imp_di_dir;
    }

    public float getAmor_lento_imp_tras_esq() {
        return amor_lento_imp_tras_esq;
    }

    public void setAmor_lento_imp_tras_esq(float amor_lento_imp_tras_esq) {
        this.amor_lento_imp_tras_esq = amor_lento_imp_tras_esq;
    }

    public float getAmor_lento_imp_tras_dir() {
        return amor_lento_imp_tras_dir;
    }

    public void setAmor_lento_imp_tras_dir(float amor_lento_imp_tras_dir) {
        this.amor_lento_imp_tras_dir = amor_lento_imp_tras_dir;
    }

    /**
     * Accessors for the amor_rapido_imp family, constructor arguments 9 to 12; these are separate
     * fields, so changing one never affects the amor_lento_imp values above.
     */
    public float getAmor_rapido_imp_di_esq() {
        return amor_rapido_imp_di_esq;
    }

    public void setAmor_rapido_imp_di_esq(float amor_rapido_imp_di_esq) {
        this.amor_rapido_imp_di_esq = amor_rapido_imp_di_esq;
    }

    public float getAmor_rapido_imp_di_dir() {
        return amor_rapido_imp_di_dir;
    }

    public void setAmor_rapido_imp_di_dir(float amor_rapido_imp_di_dir) {
        this.amor_rapido_imp_di_dir = amor_rapido_imp_di_dir;
    }

    public float getAmor_rapido_imp_tras_esq() {
        return amor_rapido_imp_tras_esq;
    }

    public void setAmor_rapido_imp_tras_esq(float amor_rapido_imp_tras_esq) {
        this.amor_rapido_imp_tras_esq = amor_rapido_imp_tras_esq;
    }

    public float getAmor_rapido_imp_tras_dir() {
        return amor_rapido_imp_tras_dir;
    }

    public void setAmor_rapido_imp_tras_dir(float amor_rapido_imp_tras_dir) {
        this.amor_rapido_imp_tras_dir = amor_rapido_imp_tras_dir;
    }

    /**
     * Accessors for the amor_retorno_lento family, constructor arguments 13 to 16.
     */
    public float getAmor_retorno_lento_di_esq() {
        return amor_retorno_lento_di_esq;
    }

    public void setAmor_retorno_lento_di_esq(float amor_retorno_lento_di_esq) {
        this.amor_retorno_lento_di_esq = amor_retorno_lento_di_esq;
    }

    public float getAmor_retorno_lento_di_dir() {
        return amor_retorno_lento_di_dir;
    }

    public void setAmor_retorno_lento_di_dir(float amor_retorno_lento_di_dir) {
        this.amor_retorno_lento_di_dir = amor_retorno_lento_di_dir;
    }

    public float getAmor_retorno_lento_tras_esq() {
        return amor_retorno_lento_tras_esq;
    }

    public void setAmor_retorno_lento_tras_esq(float amor_retorno_lento_tras_esq) {
        this.amor_retorno_lento_tras_esq = amor_retorno_lento_tras_esq;
    }

    public float getAmor_retorno_lento_tras_dir() {
        return amor_retorno_lento_tras_dir;
    }

    /**
     * Final setter; like the rest it accepts any float, including NaN or infinity.
     */
    public void setAmor_retorno_lento_tras_dir(float amor_retorno_lento_tras_dir) {
        this.amor_retorno_lento_tras_dir = amor_retorno_lento_tras_dir;
    }
}
