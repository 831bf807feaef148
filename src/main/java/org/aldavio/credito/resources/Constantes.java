/*
 * Shared static settings for the credit simulator: format patterns for amounts, rates, dates and
 * time, and integer codes for grace-period type, currency, person type and bonus-instalment
 * payment form. Each code is paired with a display text under a DES_ name.
 */
package org.aldavio.credito.resources;

/**
 * Constantes usadas para el simulador de creditos
 *
 */
public class Constantes {
	
	public static String FORMATO_MONTOS = "############.##";
	public static String FORMATO_FECHAS = "dd/MM/yyyy";
	public static String FORMATO_HORA = "HH:mm a";
	/**
	 * Under java.text.DecimalFormat this pattern groups thousands and forces two decimals, so
	 * 1234.5 prints as 1,234.50 and 0.5 as 0.50.
	 */
	public static String FORMATO_MONTOS_VISTA = "###,###,###,##0.00";
	public static String FORMATO_TASAS_VISTA = "#0.00";
	
	/* ----- CONSTANTES DE PERIODO GRACIA ----*/
	public static int GRACIA_CAPITALIZADA = 1;
	public static int INTERES_ADELANTADO = 2;
	public static int GRACIA_ABSOLUTA = 3;
	public static String DES_GRACIA_CAPITALIZADA = "Gracia capitalizada";
	public static String DES_INTERES_ADELANTADO = "Interes adelantado";
	public static String DES_GRACIA_ABSOLUTA = "Gracia absoluta";
	/**
	 * Display text for the case with no grace period, which has no integer code of its own beside
	 * the three above.
	 */
	public static String DES_SIN_GRACIA = "Ninguna";
	
	/* ----- CONSTANTES DE MONEDA ----*/
	public static int MONEDA_SOLES = 1;
	public static int MONEDA_DOLARES = 2;
	public static String DES_MONEDA_SOLES = "Soles";
	public static String DES_MONEDA_DOLARES = "Dolares";
	
	/* ----- CONSTANTES DE TIPO DE PERSONA ----*/
	public static int PERSONA_NATURAL = 1;
	public static int PERSONA_JURIDICA = 2;
	public static String DES_PERSONA_NATURAL = "Persona Natural";
	public static String DES_PERSONA_JURIDICA = "Persona Juridica";
	
	/* ----- CONSTANTES DE FORMA DE PAGO DE LA CUOTA BONO----*/
	public static int FINAL_PLAZO = 1;
	public static int MENSUALMENTE = 2;
	public static String DES_FINAL_PLAZO = "Al final del plazo";
	public static String DES_MENSUALMENTE = "Mensualmente";

}
