/*
 * Names shared between Java code and the JasperReports templates. P_ constants name report
 * parameters for the header and the subtotal section. F_ constants name the detail-row fields that
 * the schedule data sources match in getFieldValue, so each value here must equal the name
 * declared in the template.
 */
package org.aldavio.credito.resources;

/**
 * Etiquetas usadas en Jasper Report
 *
 */
public class EtiquetaJasperReport {
	/* ---- PARAMETROS CABECERA----- */
	public static String P_PRODUCTO = "P_PRODUCTO";	
	/**
	 * Each header parameter name is the constant's own name as text, so a template parameter
	 * called P_MONTO is set through P_MONTO.
	 */
	public static String P_SUBPRODUCTO = "P_SUBPRODUCTO";
	public static String P_MONTO = "P_MONTO";
	public static String P_TIPOPERSONA = "P_TIPOPERSONA";
	public static String P_BONO = "P_BONO";
	public static String P_MTOINMUEBLE  = "P_MTOINMUEBLE";
	public static String P_TOTALRECIBIR = "P_TOTALRECIBIR";	
	public static String P_MONEDA = "P_MONEDA";
	public static String P_NUMCUOTAS = "P_NUMCUOTAS";	
	public static String P_FORMAPAGO = "P_FORMAPAGO";
	public static String P_FECHADESEMBOLSO = "P_FECHADESEMBOLSO";	
	public static String P_TIPOPERGRACIA = "P_TIPOPERGRACIA";	
	public static String P_SEGTODORIESGO = "P_SEGTODORIESGO";
	public static String P_TEA = "P_TEA";
	public static String P_SEGDESGRAV = "P_SEGDESGRAV";
	public static String P_INTERESES = "P_INTERESES";	
	public static String P_TCEA = "P_TCEA";
	public static String P_CUOTABONO="P_CUOTABONO";
	public static String P_CUOTASINBONO="P_CUOTASINBONO";
	public static String P_FECHA = "P_FECHA";
	public static String P_HORA="P_HORA";
	
	/* ----- FIELDS DE DETALLE CRONOGRAMA ----*/
	public static String F_ITEM_SECUENCIA = "secuencialCuota";
	/**
	 * Field values are the Cuota property names without the get prefix, such as fechaPagoCuota for
	 * getFechaPagoCuota; a spelling or case mismatch with the template makes the data source
	 * return null.
	 */
	public static String F_FECHA_PAGO = "fechaPagoCuota";
	public static String F_SALDO_CAPITAL = "saldoCapital";
	public static String F_MONTO_CAPITAL = "montoCapital";
	public static String F_INTERES_CUOTA = "interesCuota";
	public static String F_SEG_DESGRAV_CUOTA = "seguroDesgravamenCuota";
	public static String F_DIV_SEG_CUOTA = "divinoSeguroCuota";	
	public static String F_SEG_TODO_RIESGO = "seguroTodoRiesgo";
	public static String F_SEG_INMB_CUOTA = "segInmuebleCuota";
	public static String F_VALOR_CUOTA = "valorCuota";
	public static String F_VALOR_SUBCUOTA_FINAL = "valorSubCuotaFinal";
	public static String F_VALOR_ITF_CUOTA = "valorITFCuota";
	public static String F_VALOR_CUOTA_FINAL = "valorCuotaFinal";
	
	/* ----- PARAMETROS DE SUBTOTALES CRONOGRAMA----- */
	public static String P_SUM_CAPITAL = "P_SUM_CAPITAL";
	/**
	 * Subtotal parameter names follow the same rule as the header ones, each string equal to its
	 * constant name.
	 */
	public static String P_SUM_INTERESES = "P_SUM_INTERESES";
	public static String P_SUM_SEGDESGRAV = "P_SUM_SEGDESGRAV";
	public static String P_SUM_SEGTODORIESGO = "P_SUM_SEGTODORIESGO";
	public static String P_SUM_SEGDIVINO = "P_SUM_SEGDIVINO";
	public static String P_SUM_CUOTA = "P_SUM_CUOTA";
	public static String P_SUM_ITF = "P_SUM_ITF";
	public static String P_SUM_CUOTAFINAL = "P_SUM_CUOTAFINAL";	
}
