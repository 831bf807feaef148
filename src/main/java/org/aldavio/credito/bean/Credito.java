package org.aldavio.credito.bean;

import java.util.Date;

/**
 * Datos de entrada de un credito para simular su cronograma
 */
public class Credito {

	/**
	 * Console keys are these property names, found through the getX/isX and setX accessors, so
	 * renaming an accessor changes the accepted key. String fields such as tipoPersona and moneda
	 * are stored exactly as typed. The tests pass "1" for both and expect "Persona Natural" in the
	 * PDF.
	 */
	private String subProducto;
	private String tipoPersona;
	private String moneda;
	private String formaPago;
	/**
	 * Double fields are wrappers and stay null when their key is omitted, unlike the int and
	 * boolean fields below.
	 */
	private Double montoPrestamo;
	private Double montoInmueble;
	private Double valorTasa;
	private Double valorSeguroDesgravamen;
	private Double valorSeguroTodoRiesgo;
	private Double valorBonoBuenPagador;
	private Double valorDivSeguroSoles;
	private Double valorDivSeguroDolares;
	/**
	 * Given as a fraction in the tests, 0.00005.
	 */
	private Double valorITF;
	/**
	 * Defaults to 0 when omitted. llenar parses with Integer.valueOf, so "12.0" is rejected.
	 */
	private int numCuotas;
	private int diaPago;
	private int periodoGracia;
	/**
	 * In the tests 30 gives 12 cuotas from 15/01/2026 ending 15/01/2027. With 60, 6 cuotas run
	 * from 15/03/2026 to 15/01/2027, two months apart.
	 */
	private int periodoPago;
	private int tipoInteresPerGracia;
	/**
	 * Parsed from console text with Constantes.FORMATO_FECHAS, written in the tests as 15/01/2026.
	 */
	private Date fechaDesembolso;
	/**
	 * Boolean flags default to false when omitted.
	 */
	private boolean seguroDesgravamen;
	private boolean seguroDivino;
	private boolean seguroRiesgo;

	/**
	 * @return the subProducto
	 */
	public String getSubProducto() {
		return subProducto;
	}

	/**
	 * @param subProducto
	 *            the subProducto to set
	 */
	public void setSubProducto(String subProducto) {
		this.subProducto = subProducto;
	}

	/**
	 * @return the tipoPersona
	 */
	public String getTipoPersona() {
		return tipoPersona;
	}

	/**
	 * @param tipoPersona
	 *            the tipoPersona to set
	 */
	public void setTipoPersona(String tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

	/**
	 * @return the moneda
	 */
	public String getMoneda() {
		return moneda;
	}

	/**
	 * @param moneda
	 *            the moneda to set
	 */
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	/**
	 * @return the formaPago
	 */
	public String getFormaPago() {
		return formaPago;
	}

	/**
	 * @param formaPago
	 *            the formaPago to set
	 */
	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}

	/**
	 * @return the montoPrestamo
	 */
	public Double getMontoPrestamo() {
		return montoPrestamo;
	}

	/**
	 * @param montoPrestamo
	 *            the montoPrestamo to set
	 */
	public void setMontoPrestamo(Double montoPrestamo) {
		this.montoPrestamo = montoPrestamo;
	}

	/**
	 * @return the montoInmueble
	 */
	public Double getMontoInmueble() {
		return montoInmueble;
	}

	/**
	 * @param montoInmueble
	 *            the montoInmueble to set
	 */
	public void setMontoInmueble(Double montoInmueble) {
		this.montoInmueble = montoInmueble;
	}

	/**
	 * @return the valorTasa
	 */
	public Double getValorTasa() {
		return valorTasa;
	}

	/**
	 * @param valorTasa
	 *            the valorTasa to set
	 */
	public void setValorTasa(Double valorTasa) {
		this.valorTasa = valorTasa;
	}

	/**
	 * @return the valorSeguroDesgravamen
	 */
	public Double getValorSeguroDesgravamen() {
		return valorSeguroDesgravamen;
	}

	/**
	 * @param valorSeguroDesgravamen
	 *            the valorSeguroDesgravamen to set
	 */
	public void setValorSeguroDesgravamen(Double valorSeguroDesgravamen) {
		this.valorSeguroDesgravamen = valorSeguroDesgravamen;
	}

	/**
	 * @return the valorSeguroTodoRiesgo
	 */
	public Double getValorSeguroTodoRiesgo() {
		return valorSeguroTodoRiesgo;
	}

	/**
	 * @param valorSeguroTodoRiesgo
	 *            the valorSeguroTodoRiesgo to set
	 */
	public void setValorSeguroTodoRiesgo(Double valorSeguroTodoRiesgo) {
		this.valorSeguroTodoRiesgo = valorSeguroTodoRiesgo;
	}

	/**
	 * @return the valorBonoBuenPagador
	 */
	public Double getValorBonoBuenPagador() {
		return valorBonoBuenPagador;
	}

	/**
	 * @param valorBonoBuenPagador
	 *            the valorBonoBuenPagador to set
	 */
	public void setValorBonoBuenPagador(Double valorBonoBuenPagador) {
		this.valorBonoBuenPagador = valorBonoBuenPagador;
	}

	/**
	 * @return the valorDivSeguroSoles
	 */
	public Double getValorDivSeguroSoles() {
		return valorDivSeguroSoles;
	}

	/**
	 * @param valorDivSeguroSoles
	 *            the valorDivSeguroSoles to set
	 */
	public void setValorDivSeguroSoles(Double valorDivSeguroSoles) {
		this.valorDivSeguroSoles = valorDivSeguroSoles;
	}

	/**
	 * @return the valorDivSeguroDolares
	 */
	public Double getValorDivSeguroDolares() {
		return valorDivSeguroDolares;
	}

	/**
	 * @param valorDivSeguroDolares
	 *            the valorDivSeguroDolares to set
	 */
	public void setValorDivSeguroDolares(Double valorDivSeguroDolares) {
		this.valorDivSeguroDolares = valorDivSeguroDolares;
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
	 * @return the numCuotas
	 */
	public int getNumCuotas() {
		return numCuotas;
	}

	/**
	 * @param numCuotas
	 *            the numCuotas to set
	 */
	public void setNumCuotas(int numCuotas) {
		this.numCuotas = numCuotas;
	}

	/**
	 * @return the diaPago
	 */
	public int getDiaPago() {
		return diaPago;
	}

	/**
	 * @param diaPago
	 *            the diaPago to set
	 */
	public void setDiaPago(int diaPago) {
		this.diaPago = diaPago;
	}

	/**
	 * @return the periodoGracia
	 */
	public int getPeriodoGracia() {
		return periodoGracia;
	}

	/**
	 * @param periodoGracia
	 *            the periodoGracia to set
	 */
	public void setPeriodoGracia(int periodoGracia) {
		this.periodoGracia = periodoGracia;
	}

	/**
	 * @return the periodoPago
	 */
	public int getPeriodoPago() {
		return periodoPago;
	}

	/**
	 * @param periodoPago
	 *            the periodoPago to set
	 */
	public void setPeriodoPago(int periodoPago) {
		this.periodoPago = periodoPago;
	}

	/**
	 * @return the tipoInteresPerGracia
	 */
	public int getTipoInteresPerGracia() {
		return tipoInteresPerGracia;
	}

	/**
	 * @param tipoInteresPerGracia
	 *            the tipoInteresPerGracia to set
	 */
	public void setTipoInteresPerGracia(int tipoInteresPerGracia) {
		this.tipoInteresPerGracia = tipoInteresPerGracia;
	}

	/**
	 * @return the fechaDesembolso
	 */
	public Date getFechaDesembolso() {
		return fechaDesembolso;
	}

	/**
	 * @param fechaDesembolso
	 *            the fechaDesembolso to set
	 */
	public void setFechaDesembolso(Date fechaDesembolso) {
		this.fechaDesembolso = fechaDesembolso;
	}

	/**
	 * @return the seguroDesgravamen
	 */
	public boolean isSeguroDesgravamen() {
		return seguroDesgravamen;
	}

	/**
	 * @param seguroDesgravamen
	 *            the seguroDesgravamen to set
	 */
	public void setSeguroDesgravamen(boolean seguroDesgravamen) {
		this.seguroDesgravamen = seguroDesgravamen;
	}

	/**
	 * @return the seguroDivino
	 */
	public boolean isSeguroDivino() {
		return seguroDivino;
	}

	/**
	 * @param seguroDivino
	 *            the seguroDivino to set
	 */
	public void setSeguroDivino(boolean seguroDivino) {
		this.seguroDivino = seguroDivino;
	}

	/**
	 * @return the seguroRiesgo
	 */
	public boolean isSeguroRiesgo() {
		return seguroRiesgo;
	}

	/**
	 * @param seguroRiesgo
	 *            the seguroRiesgo to set
	 */
	public void setSeguroRiesgo(boolean seguroRiesgo) {
		this.seguroRiesgo = seguroRiesgo;
	}

}
