package org.aldavio.credito;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.util.Utilitario;

/**
 * Creditos y depositos de prueba: los ejemplos de los issues
 */
public class DatosPrueba {

	/**
	 * @return credito de consumo de 10,000 al 25% en 12 cuotas, desembolsado el 15/01/2026
	 */
	public static Credito consumo() {
		// Mirrors SimuladorTest.CREDITO plus the consumo arguments, so both tests simulate the
		// same credit. Change them together.
		Credito credito = new Credito();
		credito.setMontoPrestamo(10000d);
		credito.setValorTasa(25d);
		credito.setValorSeguroDesgravamen(0.5d);
		credito.setSeguroDesgravamen(true);
		credito.setNumCuotas(12);
		credito.setPeriodoPago(30);
		credito.setFechaDesembolso(Utilitario.convertStringToDate("15/01/2026", Constantes.FORMATO_FECHAS));
		credito.setDiaPago(15);
		credito.setValorITF(0.00005d);
		credito.setTipoPersona("1");
		credito.setMoneda("1");
		return credito;
	}

	/**
	 * @return credito hipotecario de 150,000 con bono de 10,000 al 10% en 24 cuotas
	 */
	public static Credito hipotecario() {
		// Builds on consumo, so it keeps its desgravamen, ITF, dates and codes. Only the fields
		// below differ.
		Credito credito = consumo();
		credito.setMontoPrestamo(150000d);
		// With this bono the tests expect 140,000 = 150,000 - 10,000 to be financed.
		credito.setValorBonoBuenPagador(10000d);
		credito.setMontoInmueble(200000d);
		credito.setValorSeguroTodoRiesgo(0.3d);
		credito.setSeguroRiesgo(true);
		credito.setValorTasa(10d);
		credito.setNumCuotas(24);
		return credito;
	}

	/**
	 * @return deposito de 10,000 al 5% por 180 dias desde el 15/01/2026
	 */
	public static Deposito deposito(int formaPagoInteres) {
		Deposito deposito = new Deposito();
		deposito.setMontoDeposito(10000d);
		deposito.setValorTEA(5d);
		deposito.setValorITF(0.00005d);
		deposito.setPlazoDeposito(180);
		deposito.setFechaInicio("15/01/2026");
		deposito.setFormaPagoInteres(formaPagoInteres);
		return deposito;
	}
}
