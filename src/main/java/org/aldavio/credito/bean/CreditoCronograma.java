package org.aldavio.credito.bean;

import java.util.List;

/**
 * Cronograma de pagos calculado para un credito, con sus totales
 */
public class CreditoCronograma {

	/**
	 * Simulador prints valorTEA and valorTCEA after export, along with totalCuotaFinal as "Total a
	 * pagar".
	 */
	private Double valorTEA;
	private Double valorTCEA;
	private Double totalInteres;
	private Double totalAmortizaciones;
	private Double totalCuotas;
	private Double totalSegDesgravamen;
	private Double totalSegDivino;
	private Double totalSegTodoRiesgo;
	private Double totalITF;
	private Double totalCuotaFinal;
	private Double valorCuotaBonoPagador;
	private Double valorCuotaSinBonoPagador;
	/**
	 * A boolean here, while Credito.periodoGracia of the same name is an int.
	 */
	private boolean periodoGracia;
	/**
	 * Simulador wraps this list in a JRBeanCollectionDataSource. Each Cuota becomes one report row
	 * in list order, read through its getters.
	 */
	private List<Cuota> listaCuotasCredito;

	/**
	 * @return the valorTEA
	 */
	public Double getValorTEA() {
		return valorTEA;
	}

	/**
	 * @param valorTEA
	 *            the valorTEA to set
	 */
	public void setValorTEA(Double valorTEA) {
		this.valorTEA = valorTEA;
	}

	/**
	 * @return the valorTCEA
	 */
	public Double getValorTCEA() {
		return valorTCEA;
	}

	/**
	 * @param valorTCEA
	 *            the valorTCEA to set
	 */
	public void setValorTCEA(Double valorTCEA) {
		this.valorTCEA = valorTCEA;
	}

	/**
	 * @return the totalInteres
	 */
	public Double getTotalInteres() {
		return totalInteres;
	}

	/**
	 * @param totalInteres
	 *            the totalInteres to set
	 */
	public void setTotalInteres(Double totalInteres) {
		this.totalInteres = totalInteres;
	}

	/**
	 * @return the totalAmortizaciones
	 */
	public Double getTotalAmortizaciones() {
		return totalAmortizaciones;
	}

	/**
	 * @param totalAmortizaciones
	 *            the totalAmortizaciones to set
	 */
	public void setTotalAmortizaciones(Double totalAmortizaciones) {
		this.totalAmortizaciones = totalAmortizaciones;
	}

	/**
	 * @return the totalCuotas
	 */
	public Double getTotalCuotas() {
		return totalCuotas;
	}

	/**
	 * @param totalCuotas
	 *            the totalCuotas to set
	 */
	public void setTotalCuotas(Double totalCuotas) {
		this.totalCuotas = totalCuotas;
	}

	/**
	 * @return the totalSegDesgravamen
	 */
	public Double getTotalSegDesgravamen() {
		return totalSegDesgravamen;
	}

	/**
	 * @param totalSegDesgravamen
	 *            the totalSegDesgravamen to set
	 */
	public void setTotalSegDesgravamen(Double totalSegDesgravamen) {
		this.totalSegDesgravamen = totalSegDesgravamen;
	}

	/**
	 * @return the totalSegDivino
	 */
	public Double getTotalSegDivino() {
		return totalSegDivino;
	}

	/**
	 * @param totalSegDivino
	 *            the totalSegDivino to set
	 */
	public void setTotalSegDivino(Double totalSegDivino) {
		this.totalSegDivino = totalSegDivino;
	}

	/**
	 * @return the totalSegTodoRiesgo
	 */
	public Double getTotalSegTodoRiesgo() {
		return totalSegTodoRiesgo;
	}

	/**
	 * @param totalSegTodoRiesgo
	 *            the totalSegTodoRiesgo to set
	 */
	public void setTotalSegTodoRiesgo(Double totalSegTodoRiesgo) {
		this.totalSegTodoRiesgo = totalSegTodoRiesgo;
	}

	/**
	 * @return the totalITF
	 */
	public Double getTotalITF() {
		return totalITF;
	}

	/**
	 * @param totalITF
	 *            the totalITF to set
	 */
	public void setTotalITF(Double totalITF) {
		this.totalITF = totalITF;
	}

	/**
	 * @return the totalCuotaFinal
	 */
	public Double getTotalCuotaFinal() {
		return totalCuotaFinal;
	}

	/**
	 * @param totalCuotaFinal
	 *            the totalCuotaFinal to set
	 */
	public void setTotalCuotaFinal(Double totalCuotaFinal) {
		this.totalCuotaFinal = totalCuotaFinal;
	}

	/**
	 * @return the valorCuotaBonoPagador
	 */
	public Double getValorCuotaBonoPagador() {
		return valorCuotaBonoPagador;
	}

	/**
	 * @param valorCuotaBonoPagador
	 *            the valorCuotaBonoPagador to set
	 */
	public void setValorCuotaBonoPagador(Double valorCuotaBonoPagador) {
		this.valorCuotaBonoPagador = valorCuotaBonoPagador;
	}

	/**
	 * @return the valorCuotaSinBonoPagador
	 */
	public Double getValorCuotaSinBonoPagador() {
		return valorCuotaSinBonoPagador;
	}

	/**
	 * @param valorCuotaSinBonoPagador
	 *            the valorCuotaSinBonoPagador to set
	 */
	public void setValorCuotaSinBonoPagador(Double valorCuotaSinBonoPagador) {
		this.valorCuotaSinBonoPagador = valorCuotaSinBonoPagador;
	}

	/**
	 * @return the periodoGracia
	 */
	public boolean isPeriodoGracia() {
		return periodoGracia;
	}

	/**
	 * @param periodoGracia
	 *            the periodoGracia to set
	 */
	public void setPeriodoGracia(boolean periodoGracia) {
		this.periodoGracia = periodoGracia;
	}

	/**
	 * @return the listaCuotasCredito
	 */
	public List<Cuota> getListaCuotasCredito() {
		return listaCuotasCredito;
	}

	/**
	 * @param listaCuotasCredito
	 *            the listaCuotasCredito to set
	 */
	public void setListaCuotasCredito(List<Cuota> listaCuotasCredito) {
		this.listaCuotasCredito = listaCuotasCredito;
	}

}
