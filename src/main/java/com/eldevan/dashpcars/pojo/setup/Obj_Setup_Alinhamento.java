/*
 * Holds nine float settings sharing the ali_ prefix as one mutable group. The constructor takes
 * all nine positionally and copies each into its field; afterwards each value is read or replaced
 * on its own through a getter or setter. No method validates or relates values, so any float,
 * including NaN, is kept as passed.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Alinhamento {

    /**
     * Package-private fields, so classes in this package may touch them directly instead of using
     * the accessors below.
     */
    float ali_relacao_direcao
            , ali_angulo_cas_esq
            , ali_angulo_cas_dir
            , ali_cam_dia_esq
            , ali_cam_dia_dir
            , ali_cam_tras_esq
            , ali_cam_tras_dir
            , ali_angulo_converg_di
            , ali_angulo_converg_tra;

    /**
     * Nine float parameters of the same type: the compiler cannot catch a misordered call. For
     * (1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f) the fields receive 1f for ali_relacao_direcao, 2f and
     * 3f for the two cas angles, 4f through 7f for the four cam fields, and 8f and 9f for the two
     * converg angles.
     */
    public Obj_Setup_Alinhamento(float ali_relacao_direcao, float ali_angulo_cas_esq, float ali_angulo_cas_dir, float ali_cam_dia_esq, float ali_cam_dia_dir, float ali_cam_tras_esq, float ali_cam_tras_dir, float ali_angulo_converg_di, float ali_angulo_converg_tra) {
        this.ali_relacao_direcao = ali_relacao_direcao;
        this.ali_angulo_cas_esq = ali_angulo_cas_esq;
        this.ali_angulo_cas_dir = ali_angulo_cas_dir;
        this.ali_cam_dia_esq = ali_cam_dia_esq;
        this.ali_cam_dia_dir = ali_cam_dia_dir;
        this.ali_cam_tras_esq = ali_cam_tras_esq;
        this.ali_cam_tras_dir = ali_cam_tras_dir;
        this.ali_angulo_converg_di = ali_angulo_converg_di;
        this.ali_angulo_converg_tra = ali_angulo_converg_tra;
    }

    public float getAli_relacao_direcao() {
        return ali_relacao_direcao;
    }

    public void setAli_relacao_direcao(float ali_relacao_direcao) {
        this.ali_relacao_direcao = ali_relacao_direcao;
    }

    /**
     * The _esq and _dir fields are stored independently; setting one never changes its partner,
     * and nothing keeps a pair equal.
     */
    public float getAli_angulo_cas_esq() {
        return ali_angulo_cas_esq;
    }

    public void setAli_angulo_cas_esq(float ali_angulo_cas_esq) {
        this.ali_angulo_cas_esq = ali_angulo_cas_esq;
    }

    public float getAli_angulo_cas_dir() {
        return ali_angulo_cas_dir;
    }

    public void setAli_angulo_cas_dir(float ali_angulo_cas_dir) {
        this.ali_angulo_cas_dir = ali_angulo_cas_dir;
    }

    public float getAli_cam_dia_esq() {
        return ali_cam_dia_esq;
    }

    public void setAli_cam_dia_esq(float ali_cam_dia_esq) {
        this.ali_cam_dia_esq = ali_cam_dia_esq;
    }

    public float getAli_cam_dia_dir() {
        return ali_cam_dia_dir;
    }

    public void setAli_cam_dia_dir(float ali_cam_dia_dir) {
        this.ali_cam_dia_dir = ali_cam_dia_dir;
    }

    public float getAli_cam_tras_esq() {
        return ali_cam_tras_esq;
    }

    public void setAli_cam_tras_esq(float ali_cam_tras_esq) {
        this.ali_cam_tras_esq = ali_cam_tras_esq;
    }

    public float getAli_cam_tras_dir() {
        return ali_cam_tras_dir;
    }

    public void setAli_cam_tras_dir(float ali_cam_tras_dir) {
        this.ali_cam_tras_dir = ali_cam_tras_dir;
    }

    public float getAli_angulo_converg_di() {
        return ali_angulo_converg_di;
    }

    public void setAli_angulo_converg_di(float ali_angulo_converg_di) {
        this.ali_angulo_converg_di = ali_angulo_converg_di;
    }

    /**
     * Last accessor pair; like the others it returns or assigns the field directly with no side
     * effects.
     */
    public float getAli_angulo_converg_tra() {
        return ali_angulo_converg_tra;
    }

    public void setAli_angulo_converg_tra(float ali_angulo_converg_tra) {
        this.ali_angulo_converg_tra = ali_angulo_converg_tra;
    }

}
