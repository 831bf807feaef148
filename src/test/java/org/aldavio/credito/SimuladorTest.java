/*
 * Drives Simulador.main end to end for each credit product and reads the written PDF back as text
 * to check labels, row counts, dates and totals. argumentos assembles the product, shared credit
 * settings and per-test values. simular deletes and regenerates the product's PDF before
 * extracting every page.
 */
package org.aldavio.credito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Los productos de credito desde el inicio de consola, hasta el PDF
 */
public class SimuladorTest {

	/**
	 * These settings are common to every test and are placed before the per-test values, so a test
	 * can override one by repeating its key.
	 */
	private static final String[] CREDITO = { "valorSeguroDesgravamen=0.5", "seguroDesgravamen=true", "fechaDesembolso=15/01/2026", "diaPago=15", "valorITF=0.00005", "tipoPersona=1", "moneda=1" };

	@Test
	public void consumoEscribeElCronogramaEnPDF() throws Exception {
		String texto = simular("consumo", "montoPrestamo=10000", "valorTasa=25", "numCuotas=12");
		assertTrue(texto.contains("Producto: consumo"));
		assertTrue(texto.contains("Tipo de persona: Persona Natural"));
		assertEquals(12, contarCuotas(texto));
		assertTrue(texto.contains("15/01/2027"));
		assertTrue(texto.contains("Totales 10,000.00"));
	}

	@Test
	public void pymePagaCadaPeriodoPago() throws Exception {
		String texto = simular("pyme", "montoPrestamo=20000", "valorTasa=30", "numCuotas=6", "periodoPago=60");
		assertEquals(6, contarCuotas(texto));
		assertTrue(texto.contains(" 1 15/03/2026 20,000.00"));
		assertTrue(texto.contains(" 6 15/01/2027 "));
		assertTrue(texto.contains("Totales 20,000.00"));
	}

	@Test
	public void hipotecarioDescuentaElBonoYCobraSeguroTodoRiesgo() throws Exception {
		String texto = simular("hipotecario", "montoPrestamo=150000", "valorBonoBuenPagador=10000", "montoInmueble=200000", "valorSeguroTodoRiesgo=0.3", "seguroRiesgo=true", "valorTasa=10", "numCuotas=24");
		assertTrue(texto.contains("Total a recibir: 140,000.00"));
		assertTrue(texto.contains("Cuota con bono: 6,522.66"));
		assertEquals(24, contarCuotas(texto));
		assertTrue(texto.matches("(?s).*Totales 140,000\\.00 [\\d,.]+ [\\d,.]+ 1,200\\.00 .*"));
	}

	@Test
	public void amortizacionNegativaNoGeneraCronograma() throws Exception {
		File pdf = new File("cronograma-consumo.pdf");
		pdf.delete();
		// fechaDesembolso and diaPago are repeated after the shared ones, so these later values
		// win. With a 200 rate over 36 installments, no file may appear.
		Simulador.main(argumentos("consumo", "montoPrestamo=10000", "valorTasa=200", "numCuotas=36", "fechaDesembolso=01/01/2026", "diaPago=28"));
		assertFalse(pdf.exists());
	}

	private static String[] argumentos(String... args) {
		String[] todos = new String[CREDITO.length + args.length];
		// For argumentos("consumo", "montoPrestamo=10000") the result has 9 entries: the product
		// at 0, the seven shared settings at 1 to 7 and the loan amount at 8.
		System.arraycopy(args, 0, todos, 0, 1);
		System.arraycopy(CREDITO, 0, todos, 1, CREDITO.length);
		System.arraycopy(args, 1, todos, CREDITO.length + 1, args.length - 1);
		return todos;
	}

	private static String simular(String... args) throws Exception {
		File pdf = new File("cronograma-" + args[0] + ".pdf");
		// Deleting first ensures the PDF read below comes from this run and not an earlier one.
		pdf.delete();
		Simulador.main(argumentos(args));
		PdfReader lector = new PdfReader(pdf.getPath());
		StringBuilder texto = new StringBuilder();
		for (int pagina = 1; pagina <= lector.getNumberOfPages(); pagina++) {
			texto.append(new PdfTextExtractor(lector).getTextFromPage(pagina)).append('\n');
		}
		lector.close();
		return texto.toString();
	}

	private static int contarCuotas(String texto) {
		// MULTILINE lets ^ match at each line start, so only lines opening with a number, a space
		// and a dd/mm/yyyy date count as installment rows.
		Matcher cuota = Pattern.compile("^\\s*\\d+ \\d\\d/\\d\\d/\\d{4} ", Pattern.MULTILINE).matcher(texto);
		int cuotas = 0;
		while (cuota.find()) {
			cuotas++;
		}
		return cuotas;
	}
}
