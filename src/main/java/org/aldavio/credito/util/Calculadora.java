package org.aldavio.credito.util;

import java.util.Date;
import java.util.List;

import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.resources.Constantes;

/**
 * Rate and date formulas on a 360-day year. TEA arguments are percentages (20 means 20%), while
 * TEM and daily rates are returned as fractions.
 */
public class Calculadora {

	/**
	 * 
	 * Metodo que calcula la tasa efectiva anual.
	 * @param valorTEM
	 * @param periodoPago
	 * @return TEA
	 */
	public Double calcularTEA(Double valorTEM, int periodoPago) {		
		// valorTEM is a fraction and so is the result. periodoPago is in days and must be nonzero.
		// Example: TEM 0.01 with 30 days gives 1.01^12 - 1 ≈ 0.1268.
		return Math.pow((1 + valorTEM), (360d/periodoPago))-1;
	}
	
	/**
	 * 
	 * Metodo que calcula la tasa efectiva de cada 'N' dias
	 * @param valorTEA
	 * @param periodoPago
	 * @return TEM
	 */
	public Double calcularTEM(Double valorTEA, int periodoPago) {
					
		// TEA is in percent and the result is a fraction. The 360d keeps the exponent fractional,
		// because 30/360 in int would be 0. Example: TEA 20 with 30 days gives 1.2^(1/12) - 1 ≈
		// 0.01531.
		Double valor = Math.pow(1+(valorTEA/100), (periodoPago/360d))-1;
		return valor;
	}	

	/**
	 * 
	 * BITACORA: Global
	 * Metodo que calcula la tasa de costo efectiva anual
	 * @return
	 */
	public Double calcularTCEA(){
		Double valorTCEA = 0d;
		return valorTCEA;
	}
	/**
	 * BITACORA: Global
	 * Metodo que formatea y devuelve la fecha para la GUI
	 * @param i
	 * @param diaPago
	 * @param fechaDesembolso
	 * @param periodoPago
	 * @param periodoGracia
	 * @param TOTAL_PERIODO_GRACIA 
	 * @param TIPO_GRACIA 
	 * @return
	 */
	public String obtenerFechaVE(int i, int diaPago, Date fechaDesembolso, int periodoPago, boolean periodoGracia, int TIPO_GRACIA, int TOTAL_PERIODO_GRACIA){

	 if(periodoGracia && (TIPO_GRACIA==Constantes.GRACIA_CAPITALIZADA || TIPO_GRACIA==Constantes.GRACIA_ABSOLUTA)) 
		 //en el periodo de gracia la fecha se obtiene sumando dias a la fecha del desembolso
		return Utilitario.sumarFechas(fechaDesembolso, i, 30);
			
	 else{
			
			//hay que multiplicar por el factor
			i = TOTAL_PERIODO_GRACIA + (i-TOTAL_PERIODO_GRACIA)*(periodoPago/30);
		 // By this point i has been rescaled so that periods after the grace count in 30-day
		 // steps, using integer division. Example: grace 2, i 5, periodoPago 60 gives 2 + 3*2 = 8.
		 // A periodoPago of 45 still gives a factor of 1.
		 return Utilitario.convertDateToString(calcularProxFechaPago(i,diaPago,fechaDesembolso),Constantes.FORMATO_FECHAS);
	   }	
	}
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el valor futuro
	 * @param TEA
	 * @param montoPrestamo
	 * @param numTotalDiasPeriodo
	 * @return
	 */
	private Double calcularValorFuturo(Double TEA, Double montoPrestamo, int numTotalDiasPeriodo) {		
		// Compounds the loan to the end of numTotalDiasPeriodo days. Example: 100 at TEA 20 over
		// 360 days gives 120.
		Double valorFuturo = Math.pow((1 + (TEA/100)), (numTotalDiasPeriodo/360d));		
		return (valorFuturo*montoPrestamo);
	}
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el factor de futuro
	 * @param TEA
	 * @param diaPago
	 * @param numCuotas
	 * @param fechaDesembolso
	 * @return
	 */
	public Double calcularFactorFuturo(Double TEA, int diaPago, int numCuotas, Date fechaDesembolso) {	
		
		Double valorFuturo = 0d, valor_i=0d;
		// Every installment is carried forward to the date of the last one. The last term has n =
		// 0 and adds exactly 1. With numCuotas 0 the loop does not run and the result is 0.
		Date fechaPago, fechaFinal = calcularProxFechaPago(numCuotas,diaPago, fechaDesembolso) ; 
		int n;
		
		for(int i = 1; i<= numCuotas; i++ ){
			valor_i = 0d;
			fechaPago = calcularProxFechaPago(i, diaPago, fechaDesembolso);
			
			//calcula los días para la cuota i del period
			n = calcularDiasProxCuota(fechaPago,fechaFinal);
			
			//formula
			valor_i = Math.pow((1+(TEA/100)), (n/360d));
			
			//sumatoria
			valorFuturo += valor_i;
		}
		return valorFuturo;
	}
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el importe de cada cuota
	 * @param TEA
	 * @param TASA_SEGDESGV
	 * @param montoPrestamo
	 * @param diaPago
	 * @param numTotalDiasPeriodo
	 * @param numCuotas
	 * @param fechaDesembolso
	 * @param periodoGracia
	 * @return
	 */
	 public Double calcularCuota2(Double TEA, Double TASA_SEGDESGV, Double montoPrestamo, int diaPago, int numTotalDiasPeriodo, int numCuotas, Date fechaDesembolso, boolean periodoGracia) {

		Double VF, FF;
		if(!periodoGracia){
			// The insurance rate is added to TEA in percent before compounding. The installment is
			// then the future value of the loan divided by the summed future value of one unit
			// paid each period.
			VF = calcularValorFuturo(TEA+TASA_SEGDESGV, montoPrestamo, numTotalDiasPeriodo);
			FF = calcularFactorFuturo((TEA+TASA_SEGDESGV), diaPago, numCuotas, fechaDesembolso);
			
			return Utilitario.formatearMontos((VF/FF), Constantes.FORMATO_MONTOS);
		}
		//periodo de gracia
		return 0d;
	}

	/**
	 * BITACORA: Global
	 * 
	 * Metodo que calcula el numero de dias entre dos fechas
	 * @param fechaAnteriorCuota
	 * @param fechaProximaCuota
	 * @return
	 */
	public int calcularDiasProxCuota(Date fechaAnteriorCuota, Date fechaProximaCuota) {
		return Utilitario.obtenerNumDias(fechaAnteriorCuota,fechaProximaCuota);
	}
	/**
	 * BITACORA: Global
	 * Metodo que devuelve la proxima fecha de pago
	 * @param itemCuota
	 * @param diaPagoCuota 
	 * @param fechaDesembolso 
	 * @return
	 */
	public Date calcularProxFechaPago(int itemCuota, int diaPagoCuota, Date fechaDesembolso) {

		return Utilitario.obtenerNuevaFecha(itemCuota,diaPagoCuota,fechaDesembolso);
	}

	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula la cuota pactada
	 * @param TEA
	 * @param TASA_SEGDESGV
	 * @param numCuotas
	 * @param periodoPago 
	 * @param montoPrestamo
	 * @return
	 */
	public Double calcularCuota(Double TEA, Double TASA_SEGDESGV, int numCuotas, int periodoPago, Double montoPrestamo) {
		Double tasaEfectivaMensual = calcularTEM((TEA+TASA_SEGDESGV), periodoPago);
		
		// Annuity payment P*r(1+r)^n/((1+r)^n - 1). With r = 0 the division is 0/0. Example: 1000,
		// r 0.01, n 12 gives ≈ 88.85.
		Double cuota = (Math.pow(1+tasaEfectivaMensual, numCuotas)*tasaEfectivaMensual)/(Math.pow(1+tasaEfectivaMensual, numCuotas)-1)*montoPrestamo;

		return Utilitario.formatearMontos(cuota, Constantes.FORMATO_MONTOS);
	}

	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula la cuota pactada sin redondear los decimales
	 * @param TEA
	 * @param TASA_SEGDESGV
	 * @param numCuotas
	 * @param periodoPago 
	 * @param montoPrestamo
	 * @return
	 */
	public Double calcularCuotaSinAjusteDec(Double TEA, Double TASA_SEGDESGV, int numCuotas, int periodoPago, Double montoPrestamo) {
		Double tasaEfectivaMensual = calcularTEM((TEA+TASA_SEGDESGV), periodoPago);
		
		// Same formula as calcularCuota but without formatearMontos, so small amounts such as the
		// adjustment factor keep their decimals.
		Double cuota = (Math.pow(1+tasaEfectivaMensual, numCuotas)*tasaEfectivaMensual)/(Math.pow(1+tasaEfectivaMensual, numCuotas)-1)*montoPrestamo;

		return cuota;
	}	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula los intereses de la cuota
	 * @param saldoCapital
	 * @param tasaTEM
	 * @param periodoGracia 
	 * @param tipoGracia
	 * @return
	 */
	public Double calcularInteresCuota(Double saldoCapital, Double tasaTEM, boolean periodoGracia, int tipoGracia) {
		
		//si se trata de gracia Total o Total Parcial
		if(periodoGracia && (tipoGracia ==Constantes.GRACIA_CAPITALIZADA || tipoGracia == Constantes.GRACIA_ABSOLUTA))
			return 0d;
		
			// Only capitalized and absolute grace return zero. Other grace types still charge
			// interest on the balance.
			return (saldoCapital*tasaTEM);
	}
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula Seguro de Desgravamen de la cuota
	 * @param SEGURO_DESGRAVAMEN
	 * @param diasProxCuota
	 * @return
	 */
	public Double calcularTasaSegDesgrav(Double SEGURO_DESGRAVAMEN, int diasProxCuota) {
		
		// Same conversion as calcularTEM: an annual percentage becomes the fraction for
		// diasProxCuota days.
		Double tasaSegDesgrav =  Math.pow((1 + (SEGURO_DESGRAVAMEN/100)), (diasProxCuota/360d))-1;
		
		return tasaSegDesgrav;
	}
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el seguro de desgravamen, bajo el analisis de 
	 * que: toda deuda queda libre si el deudor falleciera
	 * @param saldoCapital
	 * @param TEMSegDesgrav
	 * @param solicitaSegDesgravamen 
	 * @param periodoGracia 
	 * @param tipoGracia 
	 * @return
	 */
	public Double calcularSeguroDesgravamen(Double saldoCapital, Double TEMSegDesgrav, boolean solicitaSegDesgravamen, boolean periodoGracia, int tipoGracia) {
		
		// The else belongs to the inner if. When the insurance is not requested, control falls
		// through to the final return 0.
		if(solicitaSegDesgravamen)
			//si se trata de gracia Total o Total Parcial
			if(periodoGracia && (tipoGracia ==Constantes.GRACIA_CAPITALIZADA || tipoGracia ==Constantes.GRACIA_ABSOLUTA))
				return 0d;
			else
				return (saldoCapital*TEMSegDesgrav);

		return 0d;
	}

	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula lo valor del seguro
	 * @param MONTO_INMUEBLE
	 * @param SEGURO_RIESGO
	 * @return
	 */
	public Double calcularSeguroRiesgo(Double MONTO_INMUEBLE, Double SEGURO_RIESGO, boolean solicitaSegRiesgo, boolean periodoGracia, int TIPO_GRACIA) {

		// Unlike the other charges, this one is zero in every grace period whatever TIPO_GRACIA
		// holds. Example: 100000 and 0.3 give 25.
		if(solicitaSegRiesgo){	
			//si se trata del periodo de gracia
			if(periodoGracia)
				return 0d;
			//las otras deberan de sacar
			else
				return (MONTO_INMUEBLE * SEGURO_RIESGO / 1200);
		}
		return 0d;
	}	
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula lo valor del seguro a un inmueble
	 * @param saldoCapital
	 * @param SEGURO_INMUEBLE
	 * @return
	 */
	public Double calcularSeguroInmueble(Double saldoCapital, Double SEGURO_INMUEBLE, boolean solicitaSegInmueble) {
		// This charge is rounded here, unlike the desgravamen charge.
		if(solicitaSegInmueble)
			return Utilitario.formatearMontos((saldoCapital*SEGURO_INMUEBLE), Constantes.FORMATO_MONTOS);

		return 0d;
	}

	/**
	 * 
	 * BITACORA: Regulares
	 * Metodo que calcula la amortizacion de la cuota
	 * @param cuotaPeriodo
	 * @param interesPeriodo
	 * @param segDesgravCuota 
	 * @param periodoGracia 
	 * @return
	 */
	public Double calcularAmortizacionCuota(Double cuotaPeriodo,Double interesPeriodo, Double segDesgravCuota, boolean periodoGracia) {
		
		//si se trata del periodo de gracia la amort sera cero
		if(!periodoGracia)
			return (cuotaPeriodo-interesPeriodo-segDesgravCuota);
		// Outside grace the installment is split into interest, desgravamen and capital. That is
		// why calcularSubTotalCuota adds neither interest nor desgravamen to valorCuota.
		return 0d;
	}

	/**
	 * 
	 * BITACORA: Regulares
	 * Metodo que calcula el seguro Divino
	 * @param moneda
	 * @param solicitaDivinoSeguro
	 * @param VAL_SEG_DIV_DOL 
	 * @param VAL_SEG_DIV_SOL 
	 * @param TIPO_GRACIA 
	 * @param periodoGracia 
	 * @return
	 */
	public Double calcularSeguroDivino(String moneda, boolean solicitaDivinoSeguro, Double VAL_SEG_DIV_SOL, Double VAL_SEG_DIV_DOL, boolean periodoGracia, int TIPO_GRACIA) {
	  if(solicitaDivinoSeguro){	  
		//si se trata de gracia Total o Total Parcial
		if(periodoGracia && (TIPO_GRACIA ==Constantes.GRACIA_CAPITALIZADA || TIPO_GRACIA ==Constantes.GRACIA_ABSOLUTA))
			return 0d;
		
		// moneda must hold an integer string, or parseInt throws NumberFormatException. Any code
		// other than MONEDA_SOLES gets the dollar amount.
		if(Integer.parseInt(moneda)==Constantes.MONEDA_SOLES)
			return VAL_SEG_DIV_SOL;
		else
			return VAL_SEG_DIV_DOL;		
	  }
	  return 0d;
	}
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el subtotal de la cuota
	 * @param valorCuota
	 * @param intereses
	 * @param seguroDesgravamen
	 * @param seguroDivino
	 * @param otrosSeguros 
	 * @param periodoGracia 
	 * @param tipoGracia 
	 * @return
	 */
	public Double calcularSubTotalCuota(Double valorCuota, Double intereses, Double seguroDesgravamen, Double seguroDivino, Double otrosSeguros, boolean periodoGracia, int tipoGracia) {
		if(!periodoGracia)
			return Utilitario.formatearMontos((valorCuota+seguroDivino+otrosSeguros), Constantes.FORMATO_MONTOS); 
		// In grace, only INTERES_ADELANTADO produces a payment, made of interest plus insurance.
		// Every other grace type pays nothing.
		if(tipoGracia==Constantes.INTERES_ADELANTADO)
			return Utilitario.formatearMontos((intereses+seguroDesgravamen+seguroDivino+otrosSeguros), Constantes.FORMATO_MONTOS);			
		return 0d;
	}
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el ITF del periodo
	 * @param subCuotaTotal
	 * @param ITF
	 * @return
	 */
	public Double calcularITFPeriodo(Double subCuotaTotal, Double ITF){
		Double ITFPeriodo = Utilitario.formatearMontos((subCuotaTotal*ITF), Constantes.FORMATO_MONTOS); 
		
		// The product is first rounded with FORMATO_MONTOS, and then the cents are adjusted by
		// formateoITFSBS.
		return formateoITFSBS(ITFPeriodo);
	}
	/**
	 * Metodo que rediondea los centimos de un monto para el ITF acorde
	 * a la Superintendencia de Banca , Seguros y AFP
	 * @param valor
	 * @return
	 */
	public static Double formateoITFSBS(Double valor){
		
		//1. convertir el monto a decimos
		int valor10 = (int) (valor*10);
		
		//2. obtenemos el monto truncado a un decimal y los centimos restantes
		Double valor_1 = (valor10/10d);
		// The (int) cast truncates toward zero to one decimal. The leftover cents become 0, 0.05
		// or 0.10. Examples: 1.22 gives 1.20, 1.27 gives 1.25, 1.28 gives 1.30.
		Double valorAjuste = (valor - valor_1);
		// The leftover is rounded before the band checks so that the limits compare rounded cents.
		valorAjuste = Utilitario.formatearMontos(valorAjuste, Constantes.FORMATO_MONTOS);
		//3. redondear los centimos de acuerdo a SBS
		if(valorAjuste<=0.02){
			valorAjuste = 0d;
		}else if(valorAjuste>=0.03 && valorAjuste<=0.07){//03,04,05,06,07
			valorAjuste = 5 * 0.01;
		}else if (valorAjuste>=0.08 && valorAjuste<=0.09){//08,09
			valorAjuste = 1 * 0.1;
		}
		
		//4. sumamos el ajuste al valor inicial
		Double valorFinal = valor_1+valorAjuste;
		
		return Utilitario.formatearMontos(valorFinal, Constantes.FORMATO_MONTOS);
	}	
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo q calcula el total de la cuota
	 * @param subCuotaTotal
	 * @param valorITF
	 * @return
	 */
	public Double calcularCuotaTotal(Double subCuotaTotal, Double valorITF) {
		return Utilitario.formatearMontos((subCuotaTotal+valorITF), Constantes.FORMATO_MONTOS);
	}

	/**
	 * BITACORA: Regulares
	 * 
	 * 
	 * @param amortizacionPeriodo
	 * @param saldoCapitalAnterior
	 * @param INTERES_CAPITALIZABLE 
	 * @param periodoGracia 
	 * @param TIPO_GRACIA 
	 * @return
	 */
	public Double calcularSaldoCapital(Double amortizacionPeriodo, Double saldoCapitalAnterior, Double INTERES_CAPITALIZABLE, boolean periodoGracia, int TIPO_GRACIA) {

		//si se trata del periodo de gracia en caso sea capitalizable
		//los intereses acumulados se suman al saldo capital
		if(periodoGracia){
			// Only capitalized grace adds the grace interest to the balance. All other grace types
			// keep the balance unchanged.
			if(TIPO_GRACIA ==Constantes.GRACIA_CAPITALIZADA)
				return (saldoCapitalAnterior+INTERES_CAPITALIZABLE);
			else
				//NO DEBERIAN ACUMULARSE LOS INTERESES EN LA GRACIA ABSOLUTA TOTAL
				return saldoCapitalAnterior;
		}	
		// Outside grace the balance drops by the capital part of the installment.
		return (saldoCapitalAnterior-amortizacionPeriodo);
	}
	
	
	////////////////////// DEPOSITOS A PLAZO///////////////////////////////
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el ITF sobre el deposito
	 * @param valorITF
	 * @param montoDeposito
	 * @return
	 */
	public Double calcularITFDeposito(Double valorITF,Double montoDeposito) {
		return valorITF*montoDeposito;
	}
	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el valor final del capital dentro del deposito
	 * @param montoDeposito
	 * @param iTFDeposito
	 * @return
	 */
	public Double calcularMontoInicial(Double montoDeposito, Double iTFDeposito) {
		// The capital that earns interest is the deposit minus its entry ITF.
		return (montoDeposito-iTFDeposito);
	}	

	/**
	 * BITACORA: Regulares - Valor Diario
	 * 
	 * Metodo que calcula la tasa diaria, a partir de la TEA
	 * @param valorTEA
	 * @return
	 */
	public Double calcularTasaDiariaPasivo(Double valorTEA) {
		
		// Example: TEA 1.5 gives 1.015^(1/360) - 1 ≈ 0.0000414 per day.
		Double tasaDiaria = Math.pow(1+(valorTEA/100), (1/360d))-1;		
		return tasaDiaria;
	}
	
	/**
	 * BITACORA : Regulares
	 * Metodo que calcula el interes diario
	 * @param tasaDiaria
	 * @param montoInicial
	 * @return
	 */
	public Double calcularInteresDiario(Double tasaDiaria, Double montoInicial) {
		return (tasaDiaria*montoInicial);
	}
	/**
	 * 
	 * BITACORA: Regulares - Valor Diario
	 * Metodo que calcula el total de intereses acumulados
	 * @param factorDiario
	 * @param plazoDeposito
	 * @return
	 */
	public Double calcularIntereses(Double factorDiario, int plazoDeposito) {
		// This is simple accumulation, daily interest times days, with no compounding across days.
		return Utilitario.formatearMontos((factorDiario*plazoDeposito), Constantes.FORMATO_MONTOS);
	}
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el ITF de retiro
	 * @param valorITF
	 * @param montoCapital
	 * @return
	 */
	public Double calcularITFRetiro(Double valorITF, Double montoCapital) {
		return (valorITF*montoCapital);
	}	
	/**
	 * BITACORA: Regulares
	 * 
	 * Metodo que calcula el total final del deposito: costo final
	 * @param montoInicial
	 * @param totalIntereses
	 * @param iTFRetiro
	 * @return
	 */
	public Double calcularMontoFinal(Double montoInicial, Double totalIntereses, Double iTFRetiro) {
		return (montoInicial+totalIntereses-iTFRetiro);
	}	
	
	
	/**
	 * 
	 * BITACORA: Regulares
	 * Metodo que calcula la tasa de rendimiento efectiva anual
	 * @param mtoInicial
	 * @param mtoFinal
	 * @param periodo
	 * @return
	 */
	public Double calcularTREA(Double mtoInicial, Double mtoFinal, int periodo) {
		// The ratio is annualized over periodo days and the result is in percent. Example: 10000
		// to 10073.99 over 90 days gives 1.007399^4 - 1 ≈ 2.99%.
		return ((Math.pow((mtoFinal/mtoInicial), (360d/periodo))-1)*100);
	}
		
	//GRACIA
	
	/**
	 * 
	 * BITACORA: Regulares
	 * Metodo que calcula la cuota fija en caso sea cuota global o algun 
	 * tipo de gracia
	 * @param CUOTA_FIJA_CALCULADA
	 * @param periodoGracia 
	 * @return
	 */
	public Double obtenerCuotaFIJA(Double CUOTA_FIJA_CALCULADA, boolean periodoGracia) {
		if(periodoGracia)
			return 0d;
		else
			return CUOTA_FIJA_CALCULADA;		
	}

	/**
	 * BITACORA: Regulares
	 * Metodo que calcula los intereses en periodo de gracia
	 * 
	 * @param valorTEM
	 * @param saldoCapital
	 * @param periodoGracia 
	 * @param TIPO_GRACIA 
	 * @return
	 */
	public Double calcularInteresesGracia(Double valorTEM, Double saldoCapital, boolean periodoGracia, int TIPO_GRACIA) {
		//si se trata de gracia Total o Total Parcial
		if(periodoGracia && (TIPO_GRACIA ==Constantes.GRACIA_CAPITALIZADA || TIPO_GRACIA ==Constantes.GRACIA_ABSOLUTA))
			return (valorTEM*saldoCapital);
		else
			return 0d;
	}

	/**
	 * Discounts diferencia by (1+TEM)^n and spreads it as an unrounded annuity over the same n
	 * installments at TEA, without insurance. Example: TEA 49.57, diferencia 37.42, 12
	 * installments give ≈ 2.58.
	 */
	public Double calcularFactorAjuste(Double TEA, Double diferencia, int numeroCuotasPagar, int periodoPago) {
		
		Double factorAjuste = 0d;
		Double TEM_AJUSTE, factorActualizacion;
		
		//HALLAR TEM AJUSTE
		TEM_AJUSTE = calcularTEM(TEA, periodoPago);
		//FACTOR DE ACTUALIZACION = DIFERENCIA / (1 + TEM_AJUSTE)^(CUOTAS RESTANTES CREDITO)
		factorActualizacion = diferencia / (Math.pow((1 + TEM_AJUSTE), numeroCuotasPagar));
		factorAjuste = calcularCuotaSinAjusteDec(TEA, 0d, numeroCuotasPagar,
				periodoPago, factorActualizacion);
		
		
		return factorAjuste;
	}

	/**
	 * Solves for the per-period rate that makes the installment flows worth the loan, using
	 * Newton-Raphson from 10%. It stops when a step is at most 1e-9 or after 1000 iterations, then
	 * annualizes with calcularTEA and returns percent.
	 */
	public Double calcularTCEA(List<Cuota> listaCuotasCredito ,Double montoPrestamo, int periodoPago) {
		
		Double VALOR_TCEA = 0d;
		Double VAN_NORMAL = 0d;
		Double VAN_DERIV_1 = 0d;
		Double tirAnterior = 0d;
		Double tirSiguiente = 0d;
		Double DELTA_MAX = 0.000000001d;
		
		//valor inicial de la TIR en porcentaje
		Double TIR_VAL_INI = 10d;
		
		boolean finIteracion = false;
		
		tirAnterior = (TIR_VAL_INI)/100;
		int iteracion = 1;
		// Prints a trace table to standard output for every iteration.
		System.out.print("Iteracion\tI(j)\t\t\t\tVAN\t\t\t\t\tVAN'\t\t\t\t\tI(J+1)\t\t\t\t\tDELTA");		
		System.out.println("");
		while(!finIteracion && iteracion <= 1000){
			System.out.println("");
			System.out.print(iteracion + "\t\t");
			// The loan is the outflow at time 0. Installments follow at periods 1, 2, and so on,
			// in list order.
			VAN_NORMAL = (-1) * montoPrestamo;
			int i =1;
			System.out.print(tirAnterior + "\t\t");
			for (Cuota cuota : listaCuotasCredito) {
				Double flujoEfectivo = cuota.getValorSubCuotaFinal();
				Double VA_NORMAL_i = calcularVPNormal(flujoEfectivo, tirAnterior, i);
				Double VA_DERIVADA_i = calcularVPDerivada(flujoEfectivo, tirAnterior, i);				
				
				VAN_NORMAL += VA_NORMAL_i;
				VAN_DERIV_1 += VA_DERIVADA_i;			
				i++;
			}

			// Newton-Raphson: I(J+1) = I(J)-VAN/VAN'
			System.out.print((VAN_NORMAL) + "\t\t\t");
			System.out.print((VAN_DERIV_1) + "\t\t");
			// The step divides by VAN'. With an empty list VAN' stays 0 and the step is not
			// finite.
			tirSiguiente = (tirAnterior - (VAN_NORMAL / VAN_DERIV_1));
			System.out.print(tirSiguiente + "\t\t"); 
			Double diferenciaTIR = Math.abs(tirSiguiente - tirAnterior);
			System.out.print(diferenciaTIR + "\t\t");
			
			if(diferenciaTIR <= DELTA_MAX)
				finIteracion = true;

			//siguiente iteracion
			iteracion++;
			tirAnterior = tirSiguiente;
			// VAN_DERIV_1 accumulates with +=, so it must be cleared here before the next pass.
			// VAN_NORMAL is reset at the top of the loop instead.
			VAN_DERIV_1 = 0d;
			
		}
		// tirSiguiente is a per-period fraction. It is compounded to a year over periodoPago days.
		VALOR_TCEA = (calcularTEA(tirSiguiente, periodoPago)) * 100;
		return VALOR_TCEA;
	}

	private Double calcularVPNormal(Double saldo, Double tasa_i, int i) {
		return (saldo / (Math.pow((1 + tasa_i), i)));
	}

	private Double calcularVPDerivada(Double saldo, Double tasa_i, int i) {
		// Derivative of flow/(1+r)^i with respect to r.
		return -1 * ((saldo * i) / (Math.pow((1 + tasa_i), (i + 1))));
	}	
	
}
