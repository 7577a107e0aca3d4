package com.eldevan.dashpcars.pojo;

/**
 * Static fields, shared process-wide. kph starts false.
 */
public class Dados {
	/* I.P do servidor acessado*/
	public static String IP;
	
	public static boolean kph = false;
	
}
