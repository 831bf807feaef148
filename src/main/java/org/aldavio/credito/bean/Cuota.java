package org.aldavio.credito.bean;

/**
 * Cuota de un cronograma de pagos
 */
public class Cuota {

	/**
	 * The report rows start with this number followed by the payment date, which is the pattern
	 * SimuladorTest counts.
	 */
	private int secuencialCuota;
	/**
	 * Kept as already formatted text rather than a Date. CuotaDSTest looks for it verbatim in the
	 * filled report, directly before the balance.
	 */
	private String fechaPagoCuota;
	/**
	 * CuotaDSTest expects this as the next text element after the date, formatted with %,.2f. The
	 * pyme test expects 20,000.00, the whole loan, on the first row.
	 */
	private Double saldoCapital;
	private Double montoCapital;
	private Double interesCuota;
	private Double seguroDesgravamenCuota;
	private Double divinoSeguroCuota;
	/**
	 * Set for the hipotecario schedule, where seguroRiesgo and valorSeguroTodoRiesgo are given.
	 */
	private Double seguroTodoRiesgo;
	/**
	 * Amounts are wrappers, so any that the schedule leaves unset stay null.
	 */
	private Double valorCuota;
	private Double valorSubCuotaFinal;
	private Double valorITFCuota;
	private Double valorCuotaFinal;

	/**
	 * @return the secuencialCuota
	 */
	public int getSecuencialCuota() {
		return secuencialCuota;
	}

	/**
	 * @param secuencialCuota
	 *            the secuencialCuota to set
	 */
	public void setSecuencialCuota(int secuencialCuota) {
		this.secuencialCuota = secuencialCuota;
	}

	/**
	 * @return the fechaPagoCuota
	 */
	public String getFechaPagoCuota() {
		return fechaPagoCuota;
	}

	/**
	 * @param fechaPagoCuota
	 *            the fechaPagoCuota to set
	 */
	public void setFechaPagoCuota(String fechaPagoCuota) {
		this.fechaPagoCuota = fechaPagoCuota;
	}

	/**
	 * @return the saldoCapital
	 */
	public Double getSaldoCapital() {
		return saldoCapital;
	}

	/**
	 * @param saldoCapital
	 *            the saldoCapital to set
	 */
	public void setSaldoCapital(Double saldoCapital) {
		this.saldoCapital = saldoCapital;
	}

	/**
	 * @return the montoCapital
	 */
	public Double getMontoCapital() {
		return montoCapital;
	}

	/**
	 * @param montoCapital
	 *            the montoCapital to set
	 */
	public void setMontoCapital(Double montoCapital) {
		this.montoCapital = montoCapital;
	}

	/**
	 * @return the interesCuota
	 */
	public Double getInteresCuota() {
		return interesCuota;
	}

	/**
	 * @param interesCuota
	 *            the interesCuota to set
	 */
	public void setInteresCuota(Double interesCuota) {
		this.interesCuota = interesCuota;
	}

	/**
	 * @return the seguroDesgravamenCuota
	 */
	public Double getSeguroDesgravamenCuota() {
		return seguroDesgravamenCuota;
	}

	/**
	 * @param seguroDesgravamenCuota
	 *            the seguroDesgravamenCuota to set
	 */
	public void setSeguroDesgravamenCuota(Double seguroDesgravamenCuota) {
		this.seguroDesgravamenCuota = seguroDesgravamenCuota;
	}

	/**
	 * @return the divinoSeguroCuota
	 */
	public Double getDivinoSeguroCuota() {
		return divinoSeguroCuota;
	}

	/**
	 * @param divinoSeguroCuota
	 *            the divinoSeguroCuota to set
	 */
	public void setDivinoSeguroCuota(Double divinoSeguroCuota) {
		this.divinoSeguroCuota = divinoSeguroCuota;
	}

	/**
	 * @return the seguroTodoRiesgo
	 */
	public Double getSeguroTodoRiesgo() {
		return seguroTodoRiesgo;
	}

	/**
	 * @param seguroTodoRiesgo
	 *            the seguroTodoRiesgo to set
	 */
	public void setSeguroTodoRiesgo(Double seguroTodoRiesgo) {
		this.seguroTodoRiesgo = seguroTodoRiesgo;
	}

	/**
	 * @return the valorCuota
	 */
	public Double getValorCuota() {
		return valorCuota;
	}

	/**
	 * @param valorCuota
	 *            the valorCuota to set
	 */
	public void setValorCuota(Double valorCuota) {
		this.valorCuota = valorCuota;
	}

	/**
	 * @return the valorSubCuotaFinal
	 */
	public Double getValorSubCuotaFinal() {
		return valorSubCuotaFinal;
	}

	/**
	 * @param valorSubCuotaFinal
	 *            the valorSubCuotaFinal to set
	 */
	public void setValorSubCuotaFinal(Double valorSubCuotaFinal) {
		this.valorSubCuotaFinal = valorSubCuotaFinal;
	}

	/**
	 * @return the valorITFCuota
	 */
	public Double getValorITFCuota() {
		return valorITFCuota;
	}

	/**
	 * @param valorITFCuota
	 *            the valorITFCuota to set
	 */
	public void setValorITFCuota(Double valorITFCuota) {
		this.valorITFCuota = valorITFCuota;
	}

	/**
	 * @return the valorCuotaFinal
	 */
	public Double getValorCuotaFinal() {
		return valorCuotaFinal;
	}

	/**
	 * @param valorCuotaFinal
	 *            the valorCuotaFinal to set
	 */
	public void setValorCuotaFinal(Double valorCuotaFinal) {
		this.valorCuotaFinal = valorCuotaFinal;
	}

}
