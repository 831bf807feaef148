/*
 * Runs single Calculadora and Utilitario computations on hard-coded inputs and prints each result
 * to the console, as quick manual checks of the credit and deposit formulas. main runs only the
 * decimal-rounding check and then prints the system time. Each helper builds its own inputs and a
 * fresh Calculadora, so they share no state and need no call order.
 */
package org.aldavio.credito.util;

import java.util.ArrayList;
import java.util.List;

import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.resources.Constantes;

public class Test2 {
	
	public static void main(String[] args) {
	testAjusteDecimales();
		System.out.println(Utilitario.getHoraSistema());
	}

	private static void calcularCuota() {

		Double TASA_SEGDESGV = 0.5d, TEA = 20d, MONTO_PRESTAMO, cak, TASA_SEG_RIESGO = 0.00395d;
		int TOTAL_PERIODO = 120;
		
		MONTO_PRESTAMO = 77500d;
		// The third and fourth arguments are the installment count (120) and the period length in
		// days (30); the two insurance rates are summed into the TASA_SEGDESGV slot, which
		// calcularTEM adds to the TEA before converting it to a 30-day rate.
		cak = new Calculadora().calcularCuotaSinAjusteDec(TEA, TASA_SEGDESGV+TASA_SEG_RIESGO, TOTAL_PERIODO, 30, MONTO_PRESTAMO);
		
		System.out.println("Cuota : "+cak);
	}

	private static void calculoTCEADinamico() {

		int max = 120, i;
		Double montoPrestamo = 77500d, TIR = 0d, cuotaFija;
		List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
		
		cuotaFija = 1446.89d;
		
		// Builds 120 identical installments, a level annuity; calcularTCEA reads only
		// getValorSubCuotaFinal from each Cuota, and list position gives its discount exponent.
		for(i=0;i<max;i++){
			 Cuota cuota = new Cuota();
			 cuota.setValorSubCuotaFinal(cuotaFija); 
			 listaCuotasCredito.add(cuota);
		}
		
		// The loan amount is the period-zero outflow, and 30 lets calcularTEA annualise the
		// per-period rate found by Newton-Raphson with exponent 360/30 = 12.
		TIR = new Calculadora().calcularTCEA(listaCuotasCredito, montoPrestamo, 30);
		
		System.out.println("");
		System.out.println("TCEA: " + TIR);
	}


	/**
	 * Same check as calculoTCEADinamico, with eleven hand-built installments of 1095.71 against a
	 * 10000 loan.
	 */
	private static void calculoTCEA() {
		
		List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
		Double montoPrestamo = 10000d,TIR_VAL_INI = 10d, TIR = 0d, cuotaFija;
		
		cuotaFija = 1095.71d;
		
		Cuota cuota1 = new Cuota(), cuota2 = new Cuota(), cuota3 = new Cuota(), cuota4 =new Cuota(),
			  cuota5= new Cuota(), cuota6= new Cuota(), cuota7= new Cuota(), cuota8= new Cuota(),
			  cuota9= new Cuota(), cuota10= new Cuota(), cuota11= new Cuota();
		
		cuota1.setValorSubCuotaFinal(cuotaFija);
		cuota2.setValorSubCuotaFinal(cuotaFija);
		cuota3.setValorSubCuotaFinal(cuotaFija);
		cuota4.setValorSubCuotaFinal(cuotaFija);
		cuota5.setValorSubCuotaFinal(cuotaFija);
		cuota6.setValorSubCuotaFinal(cuotaFija);
		cuota7.setValorSubCuotaFinal(cuotaFija);
		cuota8.setValorSubCuotaFinal(cuotaFija);
		cuota9.setValorSubCuotaFinal(cuotaFija);
		cuota10.setValorSubCuotaFinal(cuotaFija);
		cuota11.setValorSubCuotaFinal(cuotaFija);
		
		listaCuotasCredito.add(cuota1);
		listaCuotasCredito.add(cuota2);listaCuotasCredito.add(cuota3);listaCuotasCredito.add(cuota4);listaCuotasCredito.add(cuota5);listaCuotasCredito.add(cuota6);
		listaCuotasCredito.add(cuota7);listaCuotasCredito.add(cuota8);listaCuotasCredito.add(cuota9);listaCuotasCredito.add(cuota10);listaCuotasCredito.add(cuota11);
		
		TIR = new Calculadora().calcularTCEA(listaCuotasCredito, montoPrestamo, 30);
		
		System.out.println("");
		System.out.println("TIR: " + TIR);		
	}	

	private static void calculoTREA() {

		Double montoInicial, montoFinal;
		int plazo;
		montoInicial = 10000d;
		montoFinal = 10073.99d;
		plazo = 90;
		
		// calcularTREA raises 10073.99/10000 to 360/90 = 4, subtracts one and scales to percent.
		Double trea = new Calculadora().calcularTREA(montoInicial, montoFinal, plazo);
		System.out.println("trea: "+ trea);
	}

	private static void testAjusteDecimales() {
		Double valor = 1017.13595500916d;
		System.out.println("Ajuste :"+Utilitario.formatearMontos(valor, Constantes.FORMATO_MONTOS));
	}
	
	private static void calcularFactorAjuste() {
		Double TEA = 49.57d, diferencia = 37.42d;
		int numeroCuotasPagar = 12, periodoPago = 30;
		
		// Discounts the 37.42 difference over 12 periods at the 30-day rate derived from the 49.57
		// TEA, then spreads it into a level installment with no insurance rate.
		System.out.println("Factor de ajuste: " + new Calculadora().calcularFactorAjuste(TEA, diferencia, numeroCuotasPagar, periodoPago));		
	}
	
	private static void calculartasa() {
		Double TEA = 49.57d; 
		
		System.out.println("TEM :"+Utilitario.formatearMontos(new Calculadora().calcularTEM(TEA, 30), Constantes.FORMATO_MONTOS));
	}
	
	 public static double roundToDecimals() {
		 double d = 1017.13595500916d;
		 int c = 2;
		 
	        // The int cast truncates, so 101713.5955 becomes 101713 and the result is 1017.13;
	        // round2 uses Math.round and yields 1017.14.
	        int temp = (int)(d*Math.pow(10 , c));
	        System.out.println("Ajuste 2: "+(temp/Math.pow(10, c)));
	        return (temp/Math.pow(10, c));
	    }
	
	public static double round2() {
	    double d = 1017.13595500916d;
	    
	    double result = d * 100;
	    result = Math.round(result);
	    result = result / 100;
	    System.out.println("Ajuste 3: "+result);
	    return result;
	}
	
	public static void round3() {
		Double d= 1017.13595500916d;
		// %.2g keeps two significant digits, so 10002.9123 prints in scientific notation, 1.0e+04.
		System.out.println(String.format("%.2g%n", 10002.9123d));
	    
	}
	
	private static void tasapasiva() {
		Double TEA = 1.5d;
		
		// For a 1.5 percent TEA this is (1.015)^(1/360) - 1, about 0.0000414 per day.
		System.out.println("TASA DIARIA "+new Calculadora().calcularTasaDiariaPasivo(TEA));
	}
	
	private static void pruebaValMes() {
		String fecha = "28/02/2013";
		System.out.println(Utilitario.esFindeMes(Utilitario.convertStringToDate(fecha, Constantes.FORMATO_FECHAS)));
	}
}
