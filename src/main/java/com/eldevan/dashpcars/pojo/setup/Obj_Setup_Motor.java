/*
 * Holds five float settings: four with the motor_ prefix and moto_restritor. The positional
 * constructor fills them together, and each getter or setter afterwards reads or overwrites one
 * field directly, with no validation or derived values.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Motor {

    /**
     * Package-private; the accessor names below follow these field spellings exactly, including
     * getMoto_restritor.
     */
    float motor_carga
            , motor_combustivel
            , motor_pressao
            , motor_mapeamento
            , moto_restritor;

    /**
     * For (1f, 2f, 3f, 4f, 5f), motor_carga gets 1f, motor_mapeamento 4f and moto_restritor 5f;
     * all parameters are float, so swapped arguments still compile.
     */
    public Obj_Setup_Motor(float motor_carga, float motor_combustivel, float motor_pressao, float motor_mapeamento, float moto_restritor) {
        this.motor_carga = motor_carga;
        this.motor_combustivel = motor_combustivel;
        this.motor_pressao = motor_pressao;
        this.motor_mapeamento = motor_mapeamento;
        this.moto_restritor = moto_restritor;
    }

    public float getMotor_carga() {
        return motor_carga;
    }

    public void setMotor_carga(float motor_carga) {
        this.motor_carga = motor_carga;
    }

    public float getMotor_combustivel() {
        return motor_combustivel;
    }

    public void setMotor_combustivel(float motor_combustivel) {
        this.motor_combustivel = motor_combustivel;
    }

    public float getMotor_pressao() {
        return motor_pressao;
    }

    public void setMotor_pressao(float motor_pressao) {
        this.motor_pressao = motor_pressao;
    }

    public float getMotor_mapeamento() {
        return motor_mapeamento;
    }

    public void setMotor_mapeamento(float motor_mapeamento) {
        this.motor_mapeamento = motor_mapeamento;
    }

    public float getMoto_restritor() {
        return moto_restritor;
    }

    public void setMoto_restritor(float moto_restritor) {
        this.moto_restritor = moto_restritor;
    }

}
