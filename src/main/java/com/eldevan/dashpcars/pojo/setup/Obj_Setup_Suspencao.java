/*
 * Holds the twelve float values of a suspension setup as one mutable object: the constructor fills
 * every field from positional arguments, and each field then has a plain getter and setter. No
 * value is checked, so negative numbers, zero or NaN are stored as given.
 */
package com.eldevan.dashpcars.pojo.setup;

public class Obj_Setup_Suspencao
{


    /**
     * Fields have package access, so classes in this package can read or write them directly
     * without going through the setters.
     */
    float	sus_barra_tras;
    float  	sus_barra_dia;
    /**
     * Fields ending in _esq and _dir come in pairs, with the _esq one always declared first; the
     * constructor and the accessors keep that same order.
     */
    float  	sus_dist_solo_dia_esq;
    float	sus_dist_solo_dia_dir;
    float  	sus_dist_solo_tras_esq;
    float	sus_dist_solo_tras_dir;
    float  	sus_elas_mola_dia_esq;
    float  	sus_elas_mola_dia_dir;
    float	sus_elas_mola_tras_esq;
    float	sus_elas_mola_tras_dir;
    float	sus_barra_panhard_esq;
    float	sus_barra_panhard_dir;


    /**
     * All twelve parameters are float, so the compiler cannot catch two arguments passed in the
     * wrong order. Callers must follow this exact sequence: barra_tras, barra_dia, the four
     * dist_solo values, the four elas_mola values, then the two barra_panhard values.
     */
    public Obj_Setup_Suspencao(  float sus_barra_tras, float sus_barra_dia,float sus_dist_solo_dia_esq, float sus_dist_solo_dia_dir ,float sus_dist_solo_tras_esq,
                                 float sus_dist_solo_tras_dir, float sus_elas_mola_dia_esq,float sus_elas_mola_dia_dir, float sus_elas_mola_tras_esq,float sus_elas_mola_tras_dir,float sus_barra_panhard_esq,float sus_barra_panhard_dir )
    {


        // super() only runs Object's constructor; the field copies that follow are what give the
        // object its state.
        super();
        this.sus_barra_tras = sus_barra_tras;
        this.sus_barra_dia =sus_barra_dia;
        this.sus_dist_solo_dia_esq = sus_dist_solo_dia_esq;
        this.sus_dist_solo_dia_dir =sus_dist_solo_dia_dir;
        this.sus_dist_solo_tras_esq = sus_dist_solo_tras_esq;
        this.sus_dist_solo_tras_dir = sus_dist_solo_tras_dir;

        this.sus_elas_mola_dia_esq =sus_elas_mola_dia_esq ;
        this.sus_elas_mola_dia_dir =sus_elas_mola_dia_dir ;
        this.sus_elas_mola_tras_esq=sus_elas_mola_tras_esq;
        this.sus_elas_mola_tras_dir=sus_elas_mola_tras_dir;
        this.sus_barra_panhard_esq =sus_barra_panhard_esq ;
        this.sus_barra_panhard_dir= sus_barra_panhard_dir;



    }


    /**
     * Getters return the primitive value, so a caller changing its copy does not affect this
     * object; only the matching setter does.
     */
    public float getSus_barra_tras(){ return this.sus_barra_tras;}
    public void  setSus_barra_tras(float sus_barra_tras){this.sus_barra_tras= sus_barra_tras;}

    public float getSus_barra_dia (){return this.sus_barra_dia;}
    public void setSus_barra_dia  (float sus_barra_dia  ){this.sus_barra_dia = sus_barra_dia;}

    public float getSus_dist_solo_dia_esq(){ return this.sus_dist_solo_dia_esq;}
    public void setSus_dist_solo_dia_esq(float sus_dist_solo_dia_esq){	this.sus_dist_solo_dia_esq = sus_dist_solo_dia_esq;}

    public float getSus_dist_solo_dia_dir(){ return this.sus_dist_solo_dia_dir;}
    public void setSus_dist_solo_dia_dir(float sus_dist_solo_dia_dir){this.sus_dist_solo_dia_dir  = sus_dist_solo_dia_dir;}

    public float getSus_dist_solo_tras_esq(){ return this.sus_dist_solo_tras_esq;}
    public void setSus_dist_solo_tras_esq(float sus_dist_solo_tras_esq){	this.sus_dist_solo_tras_esq = sus_dist_solo_tras_esq;}

    public float getSus_dist_solo_tras_dir(){ return this.sus_dist_solo_tras_dir;}
    public void  setSus_dist_solo_tras_dir(float sus_dist_solo_tras_dir){this.sus_dist_solo_tras_dir  = sus_dist_solo_tras_dir;}


    public float getSus_elas_mola_dia_esq(){return sus_elas_mola_dia_esq;}
    public void  setSus_elas_mola_dia_esq	(float sus_elas_mola_dia_esq){this.sus_elas_mola_dia_esq = sus_elas_mola_dia_esq;}

    public float getSus_elas_mola_dia_dir(){return sus_elas_mola_dia_dir;}
    public void  setSus_elas_mola_dia_dir(float sus_elas_mola_dia_dir){	this.sus_elas_mola_dia_dir = sus_elas_mola_dia_dir;}

    public float getSus_elas_mola_tras_esq(){  return sus_elas_mola_tras_esq;}
    public void  setSus_elas_mola_tras_esq(float sus_elas_mola_tras_esq	){	this.sus_elas_mola_tras_esq=sus_elas_mola_tras_esq;}


    public float getSus_elas_mola_tras_dir(){return sus_elas_mola_tras_dir;}
    public void  setSus_elas_mola_tras_dir(float sus_elas_mola_tras_dir){	this.sus_elas_mola_tras_dir=sus_elas_mola_tras_dir;}

    public float getSus_barra_panhard_esq(){return sus_barra_panhard_esq;}
    public void  setSus_barra_panhard_esq(float sus_barra_panhard_esq){this.sus_barra_panhard_esq =sus_barra_panhard_esq ;}

    public float getSus_barra_panhard_dir()	   {        return sus_barra_panhard_dir;}
    public void  setSus_barra_panhard_dir(float sus_barra_panhard_dir ){    this.sus_barra_panhard_dir= sus_barra_panhard_dir;}

}
