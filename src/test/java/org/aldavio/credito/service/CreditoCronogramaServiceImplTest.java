/*
 * Checks the schedules built by CreditoCronogramaServiceImpl from the DatosPrueba fixtures: how
 * each grace type shapes the first rows, the PYME payment period, due dates at month end, the
 * bonus cuota and the passive schedule. Each test builds a fresh fixture and changes only the
 * fields under test, so no state is shared between cases. The expected values only hold if the
 * fixtures are left unchanged.
 */
package org.aldavio.credito.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.aldavio.credito.DatosPrueba;
import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.bean.DepositoSimulacion;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.service.impl.CreditoCronogramaServiceImpl;
import org.aldavio.credito.service.impl.DepositoServiceImpl;
import org.aldavio.credito.util.Utilitario;
import org.junit.Test;

/**
 * Reglas de los cronogramas: periodos de gracia, periodo de pago PYME, cuota
 * con bono y producto pasivo
 */
public class CreditoCronogramaServiceImplTest {

	private CreditoCronogramaService cronogramaService = new CreditoCronogramaServiceImpl();

	@Test
	public void periodoGraciaSegunTipo() {
		// The loop visits every integer from GRACIA_CAPITALIZADA to GRACIA_ABSOLUTA, so it relies
		// on the grace-type constants being consecutive. Consumo and PYME must give the same
		// answers for each type.
		for (int tipo = Constantes.GRACIA_CAPITALIZADA; tipo <= Constantes.GRACIA_ABSOLUTA; tipo++) {
			Credito credito = DatosPrueba.consumo();
			credito.setPeriodoGracia(2);
			credito.setTipoInteresPerGracia(tipo);
			for (CreditoCronograma cronograma : new CreditoCronograma[] { cronogramaService.getCronogramaConsumo(credito), cronogramaService.getCronogramaPYME(credito) }) {
				List<Cuota> cuotas = cronograma.getListaCuotasCredito();
				// Two grace periods make the schedule 14 rows long.
				assertEquals(14, cuotas.size());
				// Index 2 is the first row after the two grace rows, so its balance is the capital
				// that is left to amortize.
				Double saldoTrasGracia = cuotas.get(2).getSaldoCapital();
				// With interest paid in advance, the first grace row charges only the interest
				// plus the desgravamen insurance.
				if (tipo == Constantes.INTERES_ADELANTADO) {
					assertTrue(cuotas.get(0).getInteresCuota() > 0);
					assertEquals(cuotas.get(0).getInteresCuota() + cuotas.get(0).getSeguroDesgravamenCuota(), cuotas.get(0).getValorSubCuotaFinal(), 0.005);
				} else {
					// The other grace types charge nothing in a grace row.
					assertEquals(0d, cuotas.get(1).getValorCuotaFinal(), 0);
				}
				// Capitalized grace adds the unpaid interest to the 10000 balance. The other types
				// leave it at exactly 10000.
				if (tipo == Constantes.GRACIA_CAPITALIZADA) {
					assertTrue(saldoTrasGracia > 10000);
				} else {
					assertEquals(10000d, saldoTrasGracia, 0);
				}
				// The amortizations must add up to the balance after grace, so all of the capital
				// is repaid.
				assertEquals(saldoTrasGracia, cronograma.getTotalAmortizaciones(), 0.005);
			}
		}

		// Absolute grace on the mortgage also leaves the 140000 balance unchanged.
		Credito hipotecario = DatosPrueba.hipotecario();
		hipotecario.setPeriodoGracia(2);
		hipotecario.setTipoInteresPerGracia(Constantes.GRACIA_ABSOLUTA);
		List<Cuota> cuotas = cronogramaService.getCronogramaHipotecario(hipotecario).getListaCuotasCredito();
		assertEquals(0d, cuotas.get(1).getValorCuotaFinal(), 0);
		assertEquals(140000d, cuotas.get(2).getSaldoCapital(), 0);
	}

	@Test
	public void pymeCalculaInteresSobreElPeriodoPago() {
		Credito credito = DatosPrueba.consumo();
		credito.setNumCuotas(4);
		credito.setPeriodoPago(90);
		List<Cuota> cuotas = cronogramaService.getCronogramaPYME(credito).getListaCuotasCredito();
		// A 90-day period moves the due date by three months, so the fourth row falls on
		// 15/01/2027.
		assertEquals("15/04/2026", cuotas.get(0).getFechaPagoCuota());
		assertEquals("15/01/2027", cuotas.get(3).getFechaPagoCuota());
		// Interest compounds the 25% annual rate over 90 of 360 days: 10000 × (1.25^0.25 − 1) ≈
		// 573.7.
		assertEquals(10000 * (Math.pow(1.25, 90 / 360d) - 1), cuotas.get(0).getInteresCuota(), 0.005);
		// The last row's capital equals its balance, so the schedule ends at zero.
		assertEquals(0d, cuotas.get(3).getSaldoCapital() - cuotas.get(3).getMontoCapital(), 0.005);
	}

	@Test
	public void diaPagoDeFinDeMesNoSaltaUnMes() {
		Credito credito = DatosPrueba.consumo();
		credito.setFechaDesembolso(Utilitario.convertStringToDate("10/02/2026", Constantes.FORMATO_FECHAS));
		credito.setDiaPago(31);
		List<Cuota> cuotas = cronogramaService.getCronogramaConsumo(credito).getListaCuotasCredito();
		// Day 31 is clamped to the last day of a shorter month: April gives 30/04 rather than
		// rolling over into May.
		assertEquals("31/03/2026", cuotas.get(0).getFechaPagoCuota());
		assertEquals("30/04/2026", cuotas.get(1).getFechaPagoCuota());
	}

	@Test
	public void cuotaConBonoEsLaPrimeraCuota() {
		CreditoCronograma cronograma = cronogramaService.getCronogramaHipotecario(DatosPrueba.hipotecario());
		// The bonus cuota value must equal the final value of the first row.
		assertEquals(cronograma.getListaCuotasCredito().get(0).getValorCuotaFinal(), cronograma.getValorCuotaBonoPagador(), 0);
	}

	@Test
	public void cronogramaPasivoEsElDepositoAPlazo() {
		// The passive schedule must match a monthly fixed-term deposit simulation in interest,
		// amount, end date and payment count.
		DepositoSimulacion pasivo = cronogramaService.getCronogramaPasivo(DatosPrueba.deposito(Constantes.MENSUALMENTE));
		DepositoSimulacion plazo = new DepositoServiceImpl().doSimulacionDepPlazo(DatosPrueba.deposito(Constantes.MENSUALMENTE));
		assertEquals(plazo.getIntereses(), pasivo.getIntereses(), 0);
		assertEquals(plazo.getMontoRecibir(), pasivo.getMontoRecibir(), 0);
		assertEquals(plazo.getFechaTermino(), pasivo.getFechaTermino());
		assertEquals(plazo.getNumPagos(), pasivo.getNumPagos());
	}
}
