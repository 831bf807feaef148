/*
 * Checks the savings, fixed-term and CTS simulations in DepositoServiceImpl against closed-form
 * values. They use a 5% effective annual rate over 180 days and the ITF rate of 0.005%.
 */
package org.aldavio.credito.service;

import static org.junit.Assert.assertEquals;

import org.aldavio.credito.DatosPrueba;
import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.service.impl.DepositoServiceImpl;
import org.junit.Test;

/**
 * Simulaciones de ahorros, deposito a plazo y CTS
 */
public class DepositoServiceImplTest {

	private DepositoService depositoService = new DepositoServiceImpl();

	/**
	 * The 180-day factor on a 360-day year is 1.05^0.5 − 1 ≈ 0.024695.
	 */
	private static final double FACTOR_180_DIAS = Math.pow(1.05, 180 / 360d) - 1;

	@Test
	public void ahorrosDescuentaITFAlDepositarYAlRetirar() {
		DepositoSimulacion simulacion = depositoService.doSimulacionAhorros(DatosPrueba.deposito(0));
		// ITF is 10000 × 0.00005 = 0.5, and it is taken off before interest accrues.
		double montoInicial = 10000 - 0.5;
		double intereses = montoInicial * FACTOR_180_DIAS;
		// ITF is charged again on the amount withdrawn, which is the balance plus interest.
		double ITFRetiro = (montoInicial + intereses) * 0.00005;
		assertEquals(0.5, simulacion.getITFDeposito(), 1e-9);
		assertEquals(intereses, simulacion.getIntereses(), 1e-6);
		assertEquals(ITFRetiro, simulacion.getITFRetiro(), 1e-9);
		assertEquals(montoInicial + intereses - ITFRetiro, simulacion.getMontoRecibir(), 1e-6);
		// TREA is 5% cut by ITF on both movements: (1.05 × 0.99995² − 1) × 100 ≈ 4.9895.
		assertEquals((1.05 * Math.pow(1 - 0.00005, 2) - 1) * 100, simulacion.getTREA(), 1e-6);
	}

	@Test
	public void plazoPagaInteresesAlFinalOMensualmente() {
		DepositoSimulacion alFinal = depositoService.doSimulacionDepPlazo(DatosPrueba.deposito(Constantes.FINAL_PLAZO));
		assertEquals(10000 * FACTOR_180_DIAS, alFinal.getIntereses(), 1e-6);
		// Paying at the end means no intermediate payments.
		assertEquals(0, alFinal.getNumPagos());
		assertEquals("14/07/2026", alFinal.getFechaTermino());

		DepositoSimulacion mensual = depositoService.doSimulacionDepPlazo(DatosPrueba.deposito(Constantes.MENSUALMENTE));
		assertEquals(6, mensual.getNumPagos());
		// Each of the six monthly payments is 30-day interest on the unchanged 10000, about 40.74,
		// with no compounding.
		assertEquals(6 * 10000 * (Math.pow(1.05, 30 / 360d) - 1), mensual.getIntereses(), 1e-6);
		assertEquals(10000 + mensual.getIntereses(), mensual.getMontoRecibir(), 1e-9);
		// TREA annualizes the 180-day gain by squaring the ratio.
		assertEquals((Math.pow(mensual.getMontoRecibir() / 10000, 2) - 1) * 100, mensual.getTREA(), 1e-6);
	}

	@Test
	public void ctsCapitalizaSinITF() {
		Deposito deposito = DatosPrueba.deposito(0);
		DepositoSimulacion simulacion = depositoService.doSimulacionCTS(deposito);
		assertEquals(10000 * FACTOR_180_DIAS, simulacion.getIntereses(), 1e-6);
		assertEquals(10000 * (1 + FACTOR_180_DIAS), simulacion.getMontoRecibir(), 1e-6);
		// With no ITF and full compounding, TREA is exactly the 5% rate.
		assertEquals(5, simulacion.getTREA(), 1e-6);
	}
}
