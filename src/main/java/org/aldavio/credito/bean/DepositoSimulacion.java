package org.aldavio.credito.bean;

/**
 * Resultado de la simulacion de un deposito
 */
public class DepositoSimulacion {

	/**
	 * With two leading capitals the Introspector keeps ITFDeposito, ITFRetiro and TREA as property
	 * names, so Simulador prints them unchanged.
	 */
	private Double ITFDeposito;
	private Double ITFRetiro;
	private Double intereses;
	private Double montoRecibir;
	private Double TREA;
	/**
	 * Kept as text, like Deposito.fechaInicio.
	 */
	private String fechaTermino;
	/**
	 * Simulador prints every readable property here, so a new getter adds a line to the console
	 * output.
	 */
	private int numPagos;

	/**
	 * @return the ITFDeposito
	 */
	public Double getITFDeposito() {
		return ITFDeposito;
	}

	/**
	 * @param ITFDeposito
	 *            the ITFDeposito to set
	 */
	public void setITFDeposito(Double ITFDeposito) {
		this.ITFDeposito = ITFDeposito;
	}

	/**
	 * @return the ITFRetiro
	 */
	public Double getITFRetiro() {
		return ITFRetiro;
	}

	/**
	 * @param ITFRetiro
	 *            the ITFRetiro to set
	 */
	public void setITFRetiro(Double ITFRetiro) {
		this.ITFRetiro = ITFRetiro;
	}

	/**
	 * @return the intereses
	 */
	public Double getIntereses() {
		return intereses;
	}

	/**
	 * @param intereses
	 *            the intereses to set
	 */
	public void setIntereses(Double intereses) {
		this.intereses = intereses;
	}

	/**
	 * @return the montoRecibir
	 */
	public Double getMontoRecibir() {
		return montoRecibir;
	}

	/**
	 * @param montoRecibir
	 *            the montoRecibir to set
	 */
	public void setMontoRecibir(Double montoRecibir) {
		this.montoRecibir = montoRecibir;
	}

	/**
	 * @return the TREA
	 */
	public Double getTREA() {
		return TREA;
	}

	/**
	 * @param TREA
	 *            the TREA to set
	 */
	public void setTREA(Double TREA) {
		this.TREA = TREA;
	}

	/**
	 * @return the fechaTermino
	 */
	public String getFechaTermino() {
		return fechaTermino;
	}

	/**
	 * @param fechaTermino
	 *            the fechaTermino to set
	 */
	public void setFechaTermino(String fechaTermino) {
		this.fechaTermino = fechaTermino;
	}

	/**
	 * @return the numPagos
	 */
	public int getNumPagos() {
		return numPagos;
	}

	/**
	 * @param numPagos
	 *            the numPagos to set
	 */
	public void setNumPagos(int numPagos) {
		this.numPagos = numPagos;
	}

}
