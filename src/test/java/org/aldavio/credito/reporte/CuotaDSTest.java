/*
 * Builds consumer and mortgage schedules from DatosPrueba, loads their installments into the three
 * Cuota data sources, and fills the credit and mortgage designs with each one. tieneCadaCuota
 * flattens the filled report's text elements and checks that every installment's payment date and
 * capital balance appear as adjacent cells.
 */
package org.aldavio.credito.reporte;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;

import org.aldavio.credito.DatosPrueba;
import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.service.impl.CreditoCronogramaServiceImpl;
import org.junit.Test;

/**
 * Las fuentes de datos de cuotas llenan los disenos del reporte
 */
public class CuotaDSTest {

	@Test
	public void llenanElReporteConCadaCuota() throws Exception {
		CreditoCronogramaServiceImpl cronogramaService = new CreditoCronogramaServiceImpl();
		List<Cuota> consumo = cronogramaService.getCronogramaConsumo(DatosPrueba.consumo()).getListaCuotasCredito();
		List<Cuota> hipotecario = cronogramaService.getCronogramaHipotecario(DatosPrueba.hipotecario()).getListaCuotasCredito();

		CuotaCredConsumoDS consumoDS = new CuotaCredConsumoDS();
		CuotaCredPymeDS pymeDS = new CuotaCredPymeDS();
		CuotaCredHipoDS hipoDS = new CuotaCredHipoDS();
		for (Cuota cuota : consumo) {
			consumoDS.addCuota(cuota);
			// The PYME source is filled with the consumer installments and checked against the
			// same CronogramaCredito design.
			pymeDS.addCuota(cuota);
		}
		for (Cuota cuota : hipotecario) {
			hipoDS.addCuota(cuota);
		}

		assertTrue(tieneCadaCuota("CronogramaCredito", consumoDS, consumo));
		assertTrue(tieneCadaCuota("CronogramaCredito", pymeDS, consumo));
		assertTrue(tieneCadaCuota("CronogramaHipotecario", hipoDS, hipotecario));
	}

	private static boolean tieneCadaCuota(String diseno, JRDataSource dataSource, List<Cuota> cuotas) throws Exception {
		JasperPrint reporte = JasperFillManager.fillReport(JasperCompileManager.compileReport(
				CuotaDSTest.class.getResourceAsStream("/reportes/" + diseno + ".jrxml")), new HashMap<String, Object>(), dataSource);
		StringBuilder texto = new StringBuilder();
		for (JRPrintPage pagina : reporte.getPages()) {
			for (JRPrintElement elemento : pagina.getElements()) {
				if (elemento instanceof JRPrintText) {
					// Appending '|' after every text element lets the search below require the
					// date and balance to be whole, neighbouring cells, not fragments.
					texto.append(((JRPrintText) elemento).getFullText()).append('|');
				}
			}
		}
		for (Cuota cuota : cuotas) {
			// The balance is formatted with %,.2f in the default locale, so 10000.0 becomes
			// 10,000.00 under an English locale. The first missing installment ends the check with
			// false.
			if (!texto.toString().contains("|" + cuota.getFechaPagoCuota() + "|" + String.format("%,.2f", cuota.getSaldoCapital()) + "|")) {
				return false;
			}
		}
		return true;
	}
}
