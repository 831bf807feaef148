/*
 * Checks that ValidacionService rejects consumo and mortgage loans whose cuotas would leave a
 * negative amortization. It also checks that it accepts the ordinary fixtures.
 */
package org.aldavio.credito.validacion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.aldavio.credito.DatosPrueba;
import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.util.Utilitario;
import org.junit.Test;

/**
 * Validacion de amortizaciones negativas antes de un credito
 */
public class ValidacionServiceTest {

	private ValidacionService validacionService = new ValidacionService();

	@Test
	public void amortizacionCreditoCuentaLosDiasDeCadaCuota() {
		assertTrue(validacionService.validarAmortizacionCredito(DatosPrueba.consumo()));

		Credito credito = DatosPrueba.consumo();
		// At 200% over 36 cuotas with payday 28, some cuota does not cover its interest, so
		// validation fails.
		credito.setValorTasa(200d);
		credito.setNumCuotas(36);
		credito.setFechaDesembolso(Utilitario.convertStringToDate("01/01/2026", Constantes.FORMATO_FECHAS));
		credito.setDiaPago(28);
		assertFalse(validacionService.validarAmortizacionCredito(credito));
		// Two periods of absolute grace do not make this loan valid.
		credito.setPeriodoGracia(2);
		credito.setTipoInteresPerGracia(Constantes.GRACIA_ABSOLUTA);
		assertFalse(validacionService.validarAmortizacionCredito(credito));
		// Grace is reset so the next case depends only on rate, term and dates.
		credito.setPeriodoGracia(0);

		// At 150% over 48 cuotas, with disbursement on the 15th and payday on the 1st, validation
		// passes.
		credito.setValorTasa(150d);
		credito.setNumCuotas(48);
		credito.setFechaDesembolso(Utilitario.convertStringToDate("15/01/2026", Constantes.FORMATO_FECHAS));
		credito.setDiaPago(1);
		assertTrue(validacionService.validarAmortizacionCredito(credito));
	}

	@Test
	public void amortizacionHipotecarioIncluyeSeguroTodoRiesgo() {
		Credito credito = DatosPrueba.hipotecario();
		assertTrue(validacionService.validarAmortizacionCreditoHipo(credito));

		// A very large property value raises the all-risk insurance until the cuota amortization
		// turns negative.
		credito.setMontoInmueble(50000000d);
		assertFalse(validacionService.validarAmortizacionCreditoHipo(credito));
	}
}
