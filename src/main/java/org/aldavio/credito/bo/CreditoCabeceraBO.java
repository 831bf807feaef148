package org.aldavio.credito.bo;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.util.Utilitario;

/**
 * Display view of a credit header. Every field is text built once from a Credito, so callers
 * receive strings ready to show rather than numbers.
 */
public class CreditoCabeceraBO {

	private String producto;
	private String subProducto;
	private String montoPrestamo;
	private String moneda;
	private String valorTasa;
	private String formaPago;
	private String tipoPersona;
	private String numCuotas;
	private String fechaDesembolso;
	private String tipoInteresPerGracia;
	private String seguroDesgravamen;

	/**
	 * Constructor de {@code CreditoCabeceraBO}.
	 * 
	 * @param credito
	 *            Objeto de la clase @{code Credito}.
	 */
	public CreditoCabeceraBO(Credito credito) {

		// credito must not be null, or the first getter call throws NullPointerException. This
		// constructor never fills producto or valorTasa, so they stay null until their setters are
		// called.
		this.subProducto = credito.getSubProducto();
		this.montoPrestamo = Utilitario.formatearMontosMiles(
				credito.getMontoPrestamo(),
				Constantes.FORMATO_MONTOS_VISTA);

		// tipoPersona must hold a base-10 integer; null or non-numeric text makes Integer.parseInt
		// throw NumberFormatException. Any number other than PERSONA_NATURAL is described as a
		// juridical person.
		if (Integer.parseInt(credito.getTipoPersona()) == Constantes.PERSONA_NATURAL) {
			this.tipoPersona = Constantes.DES_PERSONA_NATURAL;
		} else {
			this.tipoPersona = Constantes.DES_PERSONA_JURIDICA;
		}

		// moneda follows the same parsing rule. Any numeric value other than MONEDA_SOLES is
		// described as dollars.
		if (Integer.parseInt(credito.getMoneda()) == Constantes.MONEDA_SOLES) {
			this.moneda = Constantes.DES_MONEDA_SOLES;
		} else {
			this.moneda = Constantes.DES_MONEDA_DOLARES;
		}

		// Only GRACIA_ABSOLUTA has its own description; every other value is shown as no grace
		// period.
		if (credito.getTipoInteresPerGracia() == Constantes.GRACIA_ABSOLUTA) {
			this.tipoInteresPerGracia = Constantes.DES_GRACIA_ABSOLUTA;
		} else {
			this.tipoInteresPerGracia = Constantes.DES_SIN_GRACIA;
		}

		this.numCuotas = String.valueOf(credito.getNumCuotas());
		this.fechaDesembolso = Utilitario.convertDateToString(
				credito.getFechaDesembolso(), Constantes.FORMATO_FECHAS);

		this.formaPago = credito.getFormaPago();
		// The rate is appended as it comes, without FORMATO_MONTOS_VISTA, followed by the annual
		// suffix. A value of 0.05 reads "0.05 % anual".
		this.seguroDesgravamen = credito.getValorSeguroDesgravamen() + " % anual";

	}

	/**
	 * {@code Constructor vacio}
	 */
	public CreditoCabeceraBO() {

	}

	/**
	 * @return the producto
	 */
	public String getProducto() {
		return producto;
	}

	/**
	 * @param producto
	 *            the producto to set
	 */
	public void setProducto(String producto) {
		this.producto = producto;
	}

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
	 * @return the montoPrestamo
	 */
	public String getMontoPrestamo() {
		return montoPrestamo;
	}

	/**
	 * @param montoPrestamo
	 *            the montoPrestamo to set
	 */
	public void setMontoPrestamo(String montoPrestamo) {
		this.montoPrestamo = montoPrestamo;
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
	 * @return the valorTasa
	 */
	public String getValorTasa() {
		return valorTasa;
	}

	/**
	 * @param valorTasa
	 *            the valorTasa to set
	 */
	public void setValorTasa(String valorTasa) {
		this.valorTasa = valorTasa;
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
	 * @return the numCuotas
	 */
	public String getNumCuotas() {
		return numCuotas;
	}

	/**
	 * @param numCuotas
	 *            the numCuotas to set
	 */
	public void setNumCuotas(String numCuotas) {
		this.numCuotas = numCuotas;
	}

	/**
	 * @return the fechaDesembolso
	 */
	public String getFechaDesembolso() {
		return fechaDesembolso;
	}

	/**
	 * @param fechaDesembolso
	 *            the fechaDesembolso to set
	 */
	public void setFechaDesembolso(String fechaDesembolso) {
		this.fechaDesembolso = fechaDesembolso;
	}

	/**
	 * @return the tipoInteresPerGracia
	 */
	public String getTipoInteresPerGracia() {
		return tipoInteresPerGracia;
	}

	/**
	 * @param tipoInteresPerGracia
	 *            the tipoInteresPerGracia to set
	 */
	public void setTipoInteresPerGracia(String tipoInteresPerGracia) {
		this.tipoInteresPerGracia = tipoInteresPerGracia;
	}

	/**
	 * @return the seguroDesgravamen
	 */
	public String getSeguroDesgravamen() {
		return seguroDesgravamen;
	}

	/**
	 * @param seguroDesgravamen
	 *            the seguroDesgravamen to set
	 */
	public void setSeguroDesgravamen(String seguroDesgravamen) {
		this.seguroDesgravamen = seguroDesgravamen;
	}

}
