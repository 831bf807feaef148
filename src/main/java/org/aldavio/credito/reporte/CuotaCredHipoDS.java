/*
 * Supplies the instalment rows of a mortgage-credit schedule to a JasperReports fill, using the
 * same cursor protocol as the other schedule data sources. Rows are added with addCuota first.
 * Each next advances a shared index, and getFieldValue reads the requested column of that row. The
 * column set includes the all-risk insurance amount and omits the divino-insurance column.
 */
package org.aldavio.credito.reporte;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.resources.EtiquetaJasperReport;

public class CuotaCredHipoDS implements JRDataSource {
	private List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
	/**
	 * Cursor into listaCuotasCredito; -1 means no row is current yet, and reading a field in that
	 * state fails on list index -1.
	 */
	private int itemCuotaCredito = -1;

	public Object getFieldValue(JRField field) throws JRException {
		Object valor = null;

		if (EtiquetaJasperReport.F_ITEM_SECUENCIA.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito)
					.getSecuencialCuota();
		} else if (EtiquetaJasperReport.F_FECHA_PAGO.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getFechaPagoCuota();
		} else if (EtiquetaJasperReport.F_SALDO_CAPITAL.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getSaldoCapital();
		} else if (EtiquetaJasperReport.F_MONTO_CAPITAL.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getMontoCapital();
		} else if (EtiquetaJasperReport.F_INTERES_CUOTA.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getInteresCuota();
		} else if (EtiquetaJasperReport.F_SEG_DESGRAV_CUOTA.equals(field
				.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito)
					.getSeguroDesgravamenCuota();
		} else if (EtiquetaJasperReport.F_SEG_TODO_RIESGO
				.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getSeguroTodoRiesgo();
		} else if (EtiquetaJasperReport.F_VALOR_CUOTA.equals(field.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getValorCuota();
		} else if (EtiquetaJasperReport.F_VALOR_ITF_CUOTA.equals(field
				.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito).getValorITFCuota();
		} else if (EtiquetaJasperReport.F_VALOR_CUOTA_FINAL.equals(field
				.getName())) {
			valor = listaCuotasCredito.get(itemCuotaCredito)
					.getValorCuotaFinal();
		}

		return valor;
	}

	public boolean next() throws JRException {
		// The index is increased first and then checked, so an empty list returns false on the
		// first call and never exposes a row.
		if (++itemCuotaCredito < listaCuotasCredito.size()) {
			return true;
		}
		return false;
	}

	public void addCuota(Cuota cuota) {
		listaCuotasCredito.add(cuota);
	}
}
