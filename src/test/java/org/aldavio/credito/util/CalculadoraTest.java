/*
 * Checks the SBS ITF rounding in Calculadora and the MD5 hex digest from Utilitario.
 */
package org.aldavio.credito.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Redondeo del ITF segun la SBS y encriptacion MD5
 */
public class CalculadoraTest {

	@Test
	public void formateoITFSBSRedondeaLosCentimos() {
		// The cents are rounded to the nearest five: .32 goes to .30, .33 to .35, .37 to .35 and
		// .38 to .40.
		assertEquals(1.30, Calculadora.formateoITFSBS(1.32), 1e-9);
		assertEquals(1.35, Calculadora.formateoITFSBS(1.33), 1e-9);
		assertEquals(1.35, Calculadora.formateoITFSBS(1.37), 1e-9);
		assertEquals(1.40, Calculadora.formateoITFSBS(1.38), 1e-9);
		assertEquals(1.40, Calculadora.formateoITFSBS(1.39), 1e-9);
	}

	@Test
	public void encriptarMD5DevuelveElHashHexadecimal() throws Exception {
		// The expected value is the lowercase hexadecimal MD5 digest of "abc".
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Utilitario.encriptarMD5("abc"));
	}
}
