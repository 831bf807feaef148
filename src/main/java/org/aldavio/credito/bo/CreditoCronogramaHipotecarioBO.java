package org.aldavio.credito.bo;

import java.util.List;

import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.util.Utilitario;

/**
 * Mortgage version of CreditoCronogramaBO. It adds the all-risk insurance total and the
 * installment amount with and without the good-payer bonus.
 */
public class CreditoCronogramaHipotecarioBO {

	private String sumaInteres;
	private String sumaAmortizaciones;
	private String sumaSegDesgravamen;
	private String sumaSegDivino;
	private String sumaCuotas;
	private String sumalITF;
	private String sumaCuotaFinal;
	private String sumaSegTodoRiesgo;
	private String sumalSegInmueble;
	private String bonoHipotecario;
	private String sumalRecibir;
	private String valorTEA;
	private String valorTCEA;
	private boolean periodoGracia;
	private String valorCuotaBonoPagador;
	private String valorCuotaSinBonoPagador;
	private List<Cuota> listaCuotasCreditoBO;

	/**
	 * Constructor de {@code CreditoCronogramaHipotecarioBO}.
	 * 
	 * @param creditoCronograma
	 *            Objeto de la clase @{code CreditoCronograma}.
	 */
	public CreditoCronogramaHipotecarioBO(CreditoCronograma creditoCronograma) {

		// creditoCronograma must not be null. Rates use FORMATO_TASAS_VISTA with " %" appended
		// after formatting. All amounts below use FORMATO_MONTOS_VISTA instead.
		this.valorTEA = Utilitario.formatearMontosMiles(creditoCronograma.getValorTEA(), Constantes.FORMATO_TASAS_VISTA) + " %";
		this.valorTCEA = Utilitario.formatearMontosMiles(creditoCronograma.getValorTCEA(), Constantes.FORMATO_TASAS_VISTA) + " %";

		this.sumaInteres = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalInteres(),
				Constantes.FORMATO_MONTOS_VISTA);
		this.sumaAmortizaciones = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalAmortizaciones(),
				Constantes.FORMATO_MONTOS_VISTA);
		this.sumaCuotas = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalCuotas(),
				Constantes.FORMATO_MONTOS_VISTA);
		this.sumaSegDesgravamen = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalSegDesgravamen(),
				Constantes.FORMATO_MONTOS_VISTA);
		// The insurance total filled here comes from getTotalSegTodoRiesgo. This constructor never
		// sets sumaSegDivino, sumalSegInmueble, bonoHipotecario or sumalRecibir, so they stay null
		// unless a setter fills them.
		this.sumaSegTodoRiesgo = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalSegTodoRiesgo(),
				Constantes.FORMATO_MONTOS_VISTA);
		this.sumalITF = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalITF(),
				Constantes.FORMATO_MONTOS_VISTA);
		this.sumaCuotaFinal = Utilitario.formatearMontosMiles(
				creditoCronograma.getTotalCuotaFinal(),
				Constantes.FORMATO_MONTOS_VISTA);

		// periodoGracia stays a boolean so views can test it without parsing text.
		this.periodoGracia = creditoCronograma.isPeriodoGracia();
		// The installment list is kept as the same object the schedule returns, not a copy.
		// Changes made to it after construction are seen through getListaCuotasCreditoBO.
		this.listaCuotasCreditoBO = creditoCronograma.getListaCuotasCredito();
		
		// Both installment amounts come straight from the schedule and are formatted
		// independently. Neither is derived from the other here, so changing one source does not
		// update the other.
		this.valorCuotaBonoPagador = Utilitario.formatearMontosMiles(
				creditoCronograma.getValorCuotaBonoPagador(),
				Constantes.FORMATO_MONTOS_VISTA);
	
		this.valorCuotaSinBonoPagador = Utilitario.formatearMontosMiles(
				creditoCronograma.getValorCuotaSinBonoPagador(),
				Constantes.FORMATO_MONTOS_VISTA);
	}

	/**
	 * @return the sumaInteres
	 */
	public String getSumaInteres() {
		return sumaInteres;
	}

	/**
	 * @param sumaInteres
	 *            the sumaInteres to set
	 */
	public void setSumaInteres(String sumaInteres) {
		this.sumaInteres = sumaInteres;
	}

	/**
	 * @return the sumaAmortizaciones
	 */
	public String getSumaAmortizaciones() {
		return sumaAmortizaciones;
	}

	/**
	 * @param sumaAmortizaciones
	 *            the sumaAmortizaciones to set
	 */
	public void setSumaAmortizaciones(String sumaAmortizaciones) {
		this.sumaAmortizaciones = sumaAmortizaciones;
	}

	/**
	 * @return the sumaSegDesgravamen
	 */
	public String getSumaSegDesgravamen() {
		return sumaSegDesgravamen;
	}

	/**
	 * @param sumaSegDesgravamen
	 *            the sumaSegDesgravamen to set
	 */
	public void setSumaSegDesgravamen(String sumaSegDesgravamen) {
		this.sumaSegDesgravamen = sumaSegDesgravamen;
	}

	/**
	 * @return the sumaSegDivino
	 */
	public String getSumaSegDivino() {
		return sumaSegDivino;
	}

	/**
	 * @param sumaSegDivino
	 *            the sumaSegDivino to set
	 */
	public void setSumaSegDivino(String sumaSegDivino) {
		this.sumaSegDivino = sumaSegDivino;
	}

	/**
	 * @return the sumaCuotas
	 */
	public String getSumaCuotas() {
		return sumaCuotas;
	}

	/**
	 * @param sumaCuotas
	 *            the sumaCuotas to set
	 */
	public void setSumaCuotas(String sumaCuotas) {
		this.sumaCuotas = sumaCuotas;
	}

	/**
	 * @return the sumalITF
	 */
	public String getSumalITF() {
		return sumalITF;
	}

	/**
	 * @param sumalITF
	 *            the sumalITF to set
	 */
	public void setSumalITF(String sumalITF) {
		this.sumalITF = sumalITF;
	}

	/**
	 * @return the sumaCuotaFinal
	 */
	public String getSumaCuotaFinal() {
		return sumaCuotaFinal;
	}

	/**
	 * @param sumaCuotaFinal
	 *            the sumaCuotaFinal to set
	 */
	public void setSumaCuotaFinal(String sumaCuotaFinal) {
		this.sumaCuotaFinal = sumaCuotaFinal;
	}

	/**
	 * @return the sumaSegTodoRiesgo
	 */
	public String getSumaSegTodoRiesgo() {
		return sumaSegTodoRiesgo;
	}

	/**
	 * @param sumaSegTodoRiesgo
	 *            the sumaSegTodoRiesgo to set
	 */
	public void setSumaSegTodoRiesgo(String sumaSegTodoRiesgo) {
		this.sumaSegTodoRiesgo = sumaSegTodoRiesgo;
	}

	/**
	 * @return the sumalSegInmueble
	 */
	public String getSumalSegInmueble() {
		return sumalSegInmueble;
	}

	/**
	 * @param sumalSegInmueble
	 *            the sumalSegInmueble to set
	 */
	public void setSumalSegInmueble(String sumalSegInmueble) {
		this.sumalSegInmueble = sumalSegInmueble;
	}

	/**
	 * @return the bonoHipotecario
	 */
	public String getBonoHipotecario() {
		return bonoHipotecario;
	}

	/**
	 * @param bonoHipotecario
	 *            the bonoHipotecario to set
	 */
	public void setBonoHipotecario(String bonoHipotecario) {
		this.bonoHipotecario = bonoHipotecario;
	}

	/**
	 * @return the sumalRecibir
	 */
	public String getSumalRecibir() {
		return sumalRecibir;
	}

	/**
	 * @param sumalRecibir
	 *            the sumalRecibir to set
	 */
	public void setSumalRecibir(String sumalRecibir) {
		this.sumalRecibir = sumalRecibir;
	}

	/**
	 * @return the valorTEA
	 */
	public String getValorTEA() {
		return valorTEA;
	}

	/**
	 * @param valorTEA
	 *            the valorTEA to set
	 */
	public void setValorTEA(String valorTEA) {
		this.valorTEA = valorTEA;
	}

	/**
	 * @return the valorTCEA
	 */
	public String getValorTCEA() {
		return valorTCEA;
	}

	/**
	 * @param valorTCEA
	 *            the valorTCEA to set
	 */
	public void setValorTCEA(String valorTCEA) {
		this.valorTCEA = valorTCEA;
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
	 * @return the listaCuotasCreditoBO
	 */
	public List<Cuota> getListaCuotasCreditoBO() {
		return listaCuotasCreditoBO;
	}

	/**
	 * @param listaCuotasCreditoBO
	 *            the listaCuotasCreditoBO to set
	 */
	public void setListaCuotasCreditoBO(List<Cuota> listaCuotasCreditoBO) {
		this.listaCuotasCreditoBO = listaCuotasCreditoBO;
	}

	/**
	 * @return the valorCuotaBonoPagador
	 */
	public String getValorCuotaBonoPagador() {
		return valorCuotaBonoPagador;
	}

	
	/**
	 * @param valorCuotaBonoPagador the valorCuotaBonoPagador to set
	 */
	public void setValorCuotaBonoPagador(String valorCuotaBonoPagador) {
		this.valorCuotaBonoPagador = valorCuotaBonoPagador;
	}

	/**
	 * @return the valorCuotaSinBonoPagador
	 */
	public String getValorCuotaSinBonoPagador() {
		return valorCuotaSinBonoPagador;
	}

	
	/**
	 * @param valorCuotaSinBonoPagador the valorCuotaSinBonoPagador to set
	 */
	public void setValorCuotaSinBonoPagador(String valorCuotaSinBonoPagador) {
		this.valorCuotaSinBonoPagador = valorCuotaSinBonoPagador;
	}

}
