package org.aldavio.credito.bean;

/**
 * Datos de entrada de un deposito para simular su rendimiento
 */
public class Deposito {

	/**
	 * A String here, unlike Credito.fechaDesembolso, so llenar stores it without date parsing.
	 */
	private String fechaInicio;
	private Double montoDeposito;
	/**
	 * Written as 5 in the tests for a 5% deposit. valorITF is a fraction such as 0.00005.
	 */
	private Double valorTEA;
	private Double valorITF;
	/**
	 * 180 in the test deposit. formaPagoInteres is an int code the tests supply per case.
	 */
	private int plazoDeposito;
	private int formaPagoInteres;

	/**
	 * @return the fechaInicio
	 */
	public String getFechaInicio() {
		return fechaInicio;
	}

	/**
	 * @param fechaInicio
	 *            the fechaInicio to set
	 */
	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	/**
	 * @return the montoDeposito
	 */
	public Double getMontoDeposito() {
		return montoDeposito;
	}

	/**
	 * @param montoDeposito
	 *            the montoDeposito to set
	 */
	public void setMontoDeposito(Double montoDeposito) {
		this.montoDeposito = montoDeposito;
	}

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
	 * @return the valorITF
	 */
	public Double getValorITF() {
		return valorITF;
	}

	/**
	 * @param valorITF
	 *            the valorITF to set
	 */
	public void setValorITF(Double valorITF) {
		this.valorITF = valorITF;
	}

	/**
	 * @return the plazoDeposito
	 */
	public int getPlazoDeposito() {
		return plazoDeposito;
	}

	/**
	 * @param plazoDeposito
	 *            the plazoDeposito to set
	 */
	public void setPlazoDeposito(int plazoDeposito) {
		this.plazoDeposito = plazoDeposito;
	}

	/**
	 * @return the formaPagoInteres
	 */
	public int getFormaPagoInteres() {
		return formaPagoInteres;
	}

	/**
	 * @param formaPagoInteres
	 *            the formaPagoInteres to set
	 */
	public void setFormaPagoInteres(int formaPagoInteres) {
		this.formaPagoInteres = formaPagoInteres;
	}

}
