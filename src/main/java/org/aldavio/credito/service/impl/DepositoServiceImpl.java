/*
 * Simulates three kinds of deposit by compounding interest day by day over the deposit term, then
 * fills a DepositoSimulacion with the interest, final amount and TREA. All arithmetic goes through
 * the shared Calculadora instance. Each method builds a fresh result object, so calls share no
 * state beyond that calculator. The savings simulation also charges ITF on entry and exit, the
 * term deposit can pay interest out every 30 days, and the CTS simulation is the plain compounding
 * case.
 */
package org.aldavio.credito.service.impl;

import java.util.Date;

import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.service.DepositoService;
import org.aldavio.credito.util.Calculadora;
import org.aldavio.credito.util.Utilitario;

/**
 * *******************************************************************************
 * Nombre Programa: DepositoServiceImpl.java Descripión: Operaciones del negocio
 * para simular plan de depositos
 * *******************************************************************************
 */
public class DepositoServiceImpl implements DepositoService {

	/**
	 * Public and created once per service instance; every simulation hands its rates, interest,
	 * ITF and TREA to it.
	 */
	public Calculadora calculadora = new Calculadora();


	@Override
	public DepositoSimulacion doSimulacionAhorros(Deposito datosDeposito) {
		
		DepositoSimulacion depositoSimulacion = new DepositoSimulacion();
		Double ITFDeposito = 0d;
		Double ITFRetiro = 0d;
		Double totalIntereses = 0d;
		Double montoFinal = 0d;
		Double montoInicial = 0d;
		Double montoCapital = 0d;
		Double valorTREA = 0d;
		Double interes = 0d;
		Double tasaDiaria = 0d;
		
		// ITF is taken on the deposited amount first, because the starting capital that earns
		// interest is derived from the deposit and this charge.
		ITFDeposito = calculadora.calcularITFDeposito(datosDeposito.getValorITF(),	datosDeposito.getMontoDeposito());
		System.out.println("ITFDeposito: "+ITFDeposito);
		depositoSimulacion.setITFDeposito(ITFDeposito);
		
		montoInicial = calculadora.calcularMontoInicial(datosDeposito.getMontoDeposito(),ITFDeposito);
		montoCapital = montoInicial;
		tasaDiaria = calculadora.calcularTasaDiariaPasivo(datosDeposito.getValorTEA());
		// Each day's interest is added to the capital, so day n earns on the balance after n-1
		// days. A term of 0 skips the loop and leaves the interest at 0.
		for(int i = 1; i<=datosDeposito.getPlazoDeposito(); i++){
			interes = calculadora.calcularInteresDiario(tasaDiaria, montoCapital);
			totalIntereses = totalIntereses + interes;
			montoCapital = montoCapital + interes;
		}
		depositoSimulacion.setIntereses(totalIntereses);
		
		// The withdrawal ITF is charged on the compounded balance, not on the initial amount.
		ITFRetiro = calculadora.calcularITFRetiro(datosDeposito.getValorITF(),montoCapital);
		depositoSimulacion.setITFRetiro(ITFRetiro);
		System.out.println("ITFRetiro: "+ITFRetiro);
		
		montoFinal = calculadora.calcularMontoFinal(montoInicial,totalIntereses, ITFRetiro);
		depositoSimulacion.setMontoRecibir(montoFinal);
		
		valorTREA = calculadora.calcularTREA(montoInicial,montoFinal,datosDeposito.getPlazoDeposito());
		depositoSimulacion.setTREA(valorTREA);
		
		return depositoSimulacion;
	}
	
	@Override
	public DepositoSimulacion doSimulacionDepPlazo(Deposito datosDeposito) {
		
		DepositoSimulacion depositoSimulacion = new DepositoSimulacion();
		Double totalIntereses = 0d;
		Double totalInteresxMes = 0d;
		Double montoFinal = 0d;
		Double montoInicial = 0d;
		Double montoCapital = 0d;
		Double valorTREA = 0d;
		Double interes = 0d;
		Double tasaDiaria = 0d;
		int TIPO_PAGO_INTERES = 0;
		int NUM_RETIROS = 0;
		
		Date fechaInicio = Utilitario.convertStringToDate(datosDeposito.getFechaInicio(), Constantes.FORMATO_FECHAS);
		montoInicial = datosDeposito.getMontoDeposito();
		montoCapital = montoInicial;
		TIPO_PAGO_INTERES = datosDeposito.getFormaPagoInteres();
		tasaDiaria = calculadora.calcularTasaDiariaPasivo(datosDeposito.getValorTEA());
		
		int periodo = 1;
		
		for(int i = 1; i<=datosDeposito.getPlazoDeposito(); i++){
			
			interes = calculadora.calcularInteresDiario(tasaDiaria, montoCapital);
			totalIntereses = totalIntereses + interes;
			totalInteresxMes = totalInteresxMes + interes;
			montoCapital = montoCapital + interes;
			fechaInicio = Utilitario.sumarFechas2(fechaInicio, 1, 1);
			// Con pago mensual, cada 30 dias se retiran los intereses acumulados del mes
			if(TIPO_PAGO_INTERES == Constantes.MENSUALMENTE){
				// periodo counts days since the last payout. It reaches 30 on days 30, 60 and 90;
				// each time it resets to 0 and the increment below makes it 1. So a 90-day term
				// gives 3 payouts and an 89-day term gives 2. The paid month's interest is removed
				// from the capital, so later interest earns on the reduced balance, while
				// totalIntereses keeps the full sum.
				if(periodo == 30){
					montoCapital = montoCapital - totalInteresxMes;
					totalInteresxMes = 0d;
					NUM_RETIROS++;
					periodo = 0;
					
				}
			}
			periodo++;
			
		}
		
		depositoSimulacion.setIntereses(totalIntereses);
		// The end date is computed from the original start string and the term, not from the date
		// advanced inside the loop.
		String fechaTermino = Utilitario.sumarFechas(Utilitario.convertStringToDate(datosDeposito.getFechaInicio(), Constantes.FORMATO_FECHAS), 1, datosDeposito.getPlazoDeposito());
		depositoSimulacion.setFechaTermino(fechaTermino);
		depositoSimulacion.setNumPagos(NUM_RETIROS);
		
		// No withdrawal ITF is charged here, so the final amount rests only on the initial amount
		// and the total interest.
		montoFinal = calculadora.calcularMontoFinal(montoInicial,totalIntereses, 0d);
		depositoSimulacion.setMontoRecibir(montoFinal);
		
		valorTREA = calculadora.calcularTREA(montoInicial,montoFinal,datosDeposito.getPlazoDeposito());
		depositoSimulacion.setTREA(valorTREA);
				
		return depositoSimulacion;
	}
	
	@Override
	public DepositoSimulacion doSimulacionCTS(Deposito datosDeposito) {
		
		DepositoSimulacion depositoSimulacion = new DepositoSimulacion();
		Double totalIntereses = 0d;
		Double montoFinal = 0d;
		Double montoInicial = 0d;
		Double montoCapital = 0d;
		Double valorTREA = 0d;
		Double interes = 0d;
		Double tasaDiaria = 0d;
		
		montoInicial = datosDeposito.getMontoDeposito();
		montoCapital = montoInicial;
		tasaDiaria = calculadora.calcularTasaDiariaPasivo(datosDeposito.getValorTEA());
		for(int i = 1; i<=datosDeposito.getPlazoDeposito(); i++){
			interes = calculadora.calcularInteresDiario(tasaDiaria, montoCapital);
			totalIntereses = totalIntereses + interes;
			montoCapital = montoCapital + interes;
		}
		depositoSimulacion.setIntereses(totalIntereses);	
		
		montoFinal = calculadora.calcularMontoFinal(montoInicial,totalIntereses, 0d);
		depositoSimulacion.setMontoRecibir(montoFinal);
		
		valorTREA = calculadora.calcularTREA(montoInicial,montoFinal,datosDeposito.getPlazoDeposito());
		depositoSimulacion.setTREA(valorTREA);
		
		return depositoSimulacion;
	}


}
