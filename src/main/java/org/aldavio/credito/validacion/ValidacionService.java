package org.aldavio.credito.validacion;

import java.util.Date;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.util.Calculadora;
import org.aldavio.credito.util.Utilitario;

/**
 * Has no fields, and each method creates its own Calculadora, so calls on one instance share no
 * state.
 */
public class ValidacionService
{
	//Validar la amortización 
	public boolean validarAmortizacionCredito(Credito datosCredito) {
		// Starts true and turns false only when some installment's amortization comes out
		// negative.
		boolean validacion=true;
	    Calculadora calculadora = new Calculadora();
	    CreditoCronograma beanCreditoCronograma = new CreditoCronograma();
	    Double totalIntereses = 0.0;
	    Double totalSegDesgravamen = 0.0;
	    // Installment sequence number. It starts at 1 and is advanced once per completed
	    // iteration, so it always equals i when a Cuota is built.
	    int item= 1;
	    
	    Double MONTO_PRESTAMO = 0.0;
		Double saldoCapital =0.0;
	    Double TEA = 0.0;
	    Double TASA_SEGDESGV = 0.0;
	    int DIA_DE_PAGO = 0;
		int NUM_TOTAL_DIAS_PER = 0;
	    int TOTAL_PERIODO = 0;
        Date FECHA_DESEMBOLSO = new Date();
        Double CUOTA_FIJA=0.0;
	    Double NUEVO_MONTO_PRESTAMO=0.0;
        //Bloque de variables para el Pago Periodos de gracia
        boolean periodoGracia =false;
        int TOTAL_PERIODO_GRACIA = 0;
        int TIPO_GRACIA=0;
        
        //Obtenemos el monto del prestamo.
        MONTO_PRESTAMO =datosCredito.getMontoPrestamo(); 
        NUEVO_MONTO_PRESTAMO = MONTO_PRESTAMO;
        // The capital balance starts at the full loan amount. Each iteration subtracts that
        // installment's amortization, and interest and desgravamen for the next period are
        // computed on what remains.
        saldoCapital = MONTO_PRESTAMO;
        TOTAL_PERIODO = datosCredito.getNumCuotas();
        TEA = datosCredito.getValorTasa();
        TASA_SEGDESGV = datosCredito.getValorSeguroDesgravamen();
        DIA_DE_PAGO = datosCredito.getDiaPago();
        FECHA_DESEMBOLSO = datosCredito.getFechaDesembolso();
        beanCreditoCronograma.setValorTEA(TEA);
        
        //--------------------------------------------------------------------------------------------------------
        //Bloque para obtener el set de variables para Periodos de Gracia
         TOTAL_PERIODO_GRACIA = datosCredito.getPeriodoGracia();
         TIPO_GRACIA = datosCredito.getTipoInteresPerGracia();
        // Any positive grace count turns the grace flag on for the first iterations. A count of
        // zero or less leaves it off for the whole schedule.
        if (TOTAL_PERIODO_GRACIA> 0) {
        	periodoGracia = true;
		}
        //Calculo de la CUOTA FIJA ideal, segun parametros definidos
         CUOTA_FIJA =calculadora.calcularCuotaSinAjusteDec(TEA,TASA_SEGDESGV, TOTAL_PERIODO, 30,MONTO_PRESTAMO);
		
        //------------------
        System.out.println("------------------------------------------");
        System.out.println("CUOTA FIJA NORMAL: " + CUOTA_FIJA);
        System.out.println("TEA: " + TEA);
        System.out.println("TASA_SEGDESGV: " + TASA_SEGDESGV);
        System.out.println("MONTO_PRESTAMO: " + MONTO_PRESTAMO);
        System.out.println("DIA_DE_PAGO: " + DIA_DE_PAGO);
        System.out.println("NUM_TOTAL_DIAS_PER: " + NUM_TOTAL_DIAS_PER);
        System.out.println("TOTAL_PERIODO: " + TOTAL_PERIODO);
        System.out.println("FECHA_DESEMBOLSO: " + FECHA_DESEMBOLSO);
        System.out.println("------------------------------------------");
        System.out.println("");
        
        
      //Calcular y mostrar el cronograma
        Date fechaInicial = FECHA_DESEMBOLSO;
        System.out.println("ITEM\tNRDIAS"+ "\t\tSALDO CAPITAL"+ "\t\tCAPITAL"+ "\t\tINTERESES"+ "\t\tSEG DESGRAV."+ "\t\tCUOTA");
        // Runs once per regular installment plus once per grace period. For example, 12 cuotas
        // with 2 grace periods gives i = 1..14.
        for (int i=1; i <= TOTAL_PERIODO + TOTAL_PERIODO_GRACIA;i++) {
        	
	    	Cuota cuota = new Cuota();
	    	cuota.setSecuencialCuota(item);
	    	//Cálculo de fecha vencimiento
	    	System.out.print(item +"\t");
	    	// The due date comes back as a String and is parsed again below with
	    	// Constantes.FORMATO_FECHAS. That format must match the one obtenerFechaVE produces,
	    	// or the parse fails.
	    	String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30,periodoGracia,TIPO_GRACIA,TOTAL_PERIODO_GRACIA);
	    	cuota.setFechaPagoCuota(fechaPago);
	    	
	    	//Obtencion del valor cuota	    	   	
	    	Double cuotaFija = calculadora.obtenerCuotaFIJA(CUOTA_FIJA, periodoGracia);
	    	// The same fixed installment, adjusted for the grace flag, is stored on every Cuota.
	    	// The amortization below is derived from this stored value.
	    	cuota.setValorCuota(cuotaFija);

	    	//Cálculo de número de días vencidos
			Date fechaPagoCuota = Utilitario.convertStringToDate(fechaPago,
					Constantes.FORMATO_FECHAS);
			// On failure, Utilitario.convertStringToDate prints the stack trace and returns null,
			// and that null is what reaches this day count. The count runs from the previous due
			// date, or from disbursement on the first pass, and drives both the interest rate and
			// the desgravamen rate for the period.
			int numDiasPeriodo = calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
	    	System.out.print(numDiasPeriodo+"\t");
	    	
	    	//Cálculo de Tasa efectiva mensual
	    	Double valorTEM = calculadora.calcularTEM(TEA, numDiasPeriodo);
	    	
	    	//Saldo de Capital
	    	System.out.print("\t"+ Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS)+"\t\t");
	    	
	    	//Calculo de los intereses
	    	Double interes = calculadora.calcularInteresCuota(saldoCapital, valorTEM, periodoGracia, TIPO_GRACIA);
	                // formatearMontos renders the value with the given pattern and parses the text
	                // back to Double. The totals therefore add rounded amounts, while the
	                // amortization and the balance use the unrounded interest.
	                totalIntereses =totalIntereses + Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS);
	        cuota.setInteresCuota(Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS));
            
	        //Obtencion de la tasa mensual de seguro de desgravamen del grupo deacreedores.
            Double TEMSegDesgrav = calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo);
            
            //Calculo del seguro de desgravamen para el periodo. 
            Double seguroDesgravamen =calculadora.calcularSeguroDesgravamen(saldoCapital ,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA);
            // Same rounding as for interest: the Cuota and the total get the rounded insurance,
            // and the amortization gets the raw value.
            totalSegDesgravamen =totalSegDesgravamen+ Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS);
            cuota.setSeguroDesgravamenCuota(Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS));      	
	        //Calcular la amortizacion del capital q va pagar mensualmente 
	        Double amortizacion= calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen,periodoGracia);
	        
	        //Validar que no exista alguna amortizacion negativa
	        if( amortizacion < 0)
	        {
	        	// Leaving at the first negative amortization means later installments are not
	        	// simulated. One failure is enough for the result.
	        	validacion = false;
	        	break;
	        }
	        // Moves the start of the next period to this due date, so each period counts only its
	        // own days.
	        fechaInicial = fechaPagoCuota;
	        // The balance drops by the unrounded amortization, so rounding differences are not
	        // carried into the next period's interest.
	        saldoCapital = saldoCapital - amortizacion;
	        item = item + 1;
	        // Clears the grace flag once i reaches the grace count. With 2 grace periods,
	        // iterations 1 and 2 run with the flag on and iteration 3 onward runs with it off.
	        if (i >= TOTAL_PERIODO_GRACIA && periodoGracia) {
	        	periodoGracia = false;
	        }
	        
        }    
		// True when every simulated installment had a non-negative amortization, including the
		// case where the loop body never ran.
		return validacion;
		
	}
	
	//Validar la amortización para el crédito hipotecario (solo se evalúa la primera cuota)
	public boolean validarAmortizacionCreditoHipo(Credito datosCredito) {
		Calculadora calculadora = new Calculadora();
		boolean validacion=true;
	    CreditoCronograma beanCreditoCronograma = new CreditoCronograma();
	    Double totalIntereses = 0.0;
	    Double totalAmortizaciones=0.0;
	    Double totalSegDesgravamen = 0.0;
	    Double totalSegTodoRiesgo =0.0;
	    int item= 1;
	    Double totalAmortizaciones_aj=0.0;
        
	    Double MONTO_PRESTAMO = 0.0;
	    Double MONTO_INMUEBLE = 0.0;
		Double saldoCapital =0.0;
	    Double TEA = 0.0;
	    Double TASA_SEGDESGV = 0.0;
	    Double TASA_SEG_RIESGO = 0.0;
	    int DIA_DE_PAGO = 0;
		int NUM_TOTAL_DIAS_PER = 0;
	    int TOTAL_PERIODO = 0;
        Date FECHA_DESEMBOLSO = new Date();
        Double CUOTA_FIJA=0.0;
		Double CUOTA_FIJA_SINBONO=0.0;
		Double BONO_BUEN_PAGADOR =0.0;
		Double VALOR_CAPITALIZABLE =0.0;
        //Bloque de variables para el Pago Periodos de gracia
        boolean periodoGracia =false;
        int TOTAL_PERIODO_GRACIA = 0;
        int DIAS_PERIODO_GRACIA=0;
        int TIPO_GRACIA=0;
        TOTAL_PERIODO = datosCredito.getNumCuotas();
        TEA = datosCredito.getValorTasa();
        TASA_SEGDESGV = datosCredito.getValorSeguroDesgravamen();
        TASA_SEG_RIESGO = datosCredito.getValorSeguroTodoRiesgo();
        DIA_DE_PAGO = datosCredito.getDiaPago();
        FECHA_DESEMBOLSO = datosCredito.getFechaDesembolso();
        MONTO_INMUEBLE = datosCredito.getMontoInmueble();//PRECIO COMERCIAL INMUEBLE
        
        //Obtenemos el monto del prestamo. sin bono
        BONO_BUEN_PAGADOR =datosCredito.getValorBonoBuenPagador();//BONO BP
        // The financed balance excludes the bono. A loan of 100000 with a bono of 10000 starts
        // saldoCapital at 90000.
        MONTO_PRESTAMO =datosCredito.getMontoPrestamo() - BONO_BUEN_PAGADOR; 
        saldoCapital = MONTO_PRESTAMO;
        beanCreditoCronograma.setValorTEA(TEA);
        
        //--------------------------------------------------------------------------------------------------------
        //Bloque para obtener el set de variables para Periodos de Gracia
        TOTAL_PERIODO_GRACIA = datosCredito.getPeriodoGracia();
        TIPO_GRACIA = datosCredito.getTipoInteresPerGracia();
        // Same grace-flag rule as the general method. Here it only affects the single installment
        // evaluated.
        if (TOTAL_PERIODO_GRACIA> 0) {
        	periodoGracia = true;
		}
        //Calculo de la CUOTA FIJA ideal, segun parametros definidos
        
        CUOTA_FIJA =calculadora.calcularCuotaSinAjusteDec(TEA,TASA_SEGDESGV + TASA_SEG_RIESGO, TOTAL_PERIODO, 30,MONTO_PRESTAMO);
        
        //CUOTA FIJA incluyendo el bono
        CUOTA_FIJA_SINBONO =calculadora.calcularCuotaSinAjusteDec(TEA,TASA_SEGDESGV + TASA_SEG_RIESGO, TOTAL_PERIODO, 30,MONTO_PRESTAMO + BONO_BUEN_PAGADOR);
        
        

		
        //------------------
        System.out.println("------------------------------------------");
        System.out.println("CUOTA FIJA NORMAL: " + CUOTA_FIJA);
        System.out.println("CUOTA FIJA SIN BONO: " + CUOTA_FIJA_SINBONO);
        System.out.println("TEA: " + TEA);
        System.out.println("TASA_SEGDESGV: " + TASA_SEGDESGV);
        System.out.println("TASA_SEG_RIESGO: " + TASA_SEG_RIESGO);
        System.out.println("MONTO_PRESTAMO: " + MONTO_PRESTAMO);
        System.out.println("BONO_BUEN_PAGADOR: " + BONO_BUEN_PAGADOR);
        System.out.println("DIA_DE_PAGO: " + DIA_DE_PAGO);
        System.out.println("NUM_TOTAL_DIAS_PER: " + NUM_TOTAL_DIAS_PER);
        System.out.println("TOTAL_PERIODO: " + TOTAL_PERIODO);
        System.out.println("FECHA_DESEMBOLSO: " + FECHA_DESEMBOLSO);
        System.out.println("------------------------------------------");
        System.out.println("");
        
        
      //Calcular y mostrar la primera cuota del cronograma
        Date fechaInicial = FECHA_DESEMBOLSO;
        System.out.println("ITEM\tNRDIAS"+ "\t\tSALDO CAPITAL"+ "\t\tCAPITAL"+ "\t\tINTERESES"+ "\t\tSEG DESGRAV."+ "\t\tCUOTA");
        // i is fixed at 1, so this if only checks that at least one installment or grace period
        // exists. With zero of both, the body is skipped and true is returned.
        int i=1;
        if (i <= TOTAL_PERIODO + TOTAL_PERIODO_GRACIA) {
        	
	    	Cuota cuota = new Cuota();
	    	cuota.setSecuencialCuota(item);
	    	//Cálculo de fecha vencimiento
	    	System.out.print(item +"\t");
	    	// For i = 1 the due date is measured from the disbursement date, and so is the day
	    	// count below.
	    	String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30,periodoGracia,TIPO_GRACIA,TOTAL_PERIODO_GRACIA);
	    	cuota.setFechaPagoCuota(fechaPago);
	    	
	    	//Obtencion del valor cuota	    	   	
	    	Double cuotaFija = calculadora.obtenerCuotaFIJA(CUOTA_FIJA, periodoGracia);
	    	cuota.setValorCuota(cuotaFija);

	    	//Cálculo de número de días vencidos
			Date fechaPagoCuota = Utilitario.convertStringToDate(fechaPago,
					Constantes.FORMATO_FECHAS);
			int numDiasPeriodo = calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
	    	System.out.print(numDiasPeriodo+"\t");
	    	
	    	//Cálculo de Tasa efectiva mensual
	    	Double valorTEM = calculadora.calcularTEM(TEA, numDiasPeriodo + DIAS_PERIODO_GRACIA);
	    	
	    	//Saldo de Capital
	    	System.out.print("\t"+ Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS)+"\t\t");
	    	
	    	//Calculo de los intereses
	    	Double interes = calculadora.calcularInteresCuota(saldoCapital, valorTEM, periodoGracia, TIPO_GRACIA) + VALOR_CAPITALIZABLE;
	                totalIntereses =totalIntereses + Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS);
	        cuota.setInteresCuota(Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS));
            
	        //Obtencion de la tasa mensual de seguro de desgravamen del grupo deacreedores.
            Double TEMSegDesgrav = calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo + DIAS_PERIODO_GRACIA);
            
            //Calculo del seguro de desgravamen para el periodo. 
            Double seguroDesgravamen = calculadora.calcularSeguroDesgravamen(saldoCapital ,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA);
            totalSegDesgravamen =totalSegDesgravamen+ Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS);
            cuota.setSeguroDesgravamenCuota(Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS));
            
            //Calculo del seguro todo riesgo
            Double seguroTodoRiesgo = calculadora.calcularSeguroRiesgo(MONTO_INMUEBLE, TASA_SEG_RIESGO,datosCredito.isSeguroRiesgo(),periodoGracia,TIPO_GRACIA);
            // Unlike desgravamen, this insurance uses MONTO_INMUEBLE and TASA_SEG_RIESGO directly.
            // It does not depend on the capital balance or the number of days.
            totalSegTodoRiesgo =totalSegTodoRiesgo + Utilitario.formatearMontos(seguroTodoRiesgo, Constantes.FORMATO_MONTOS);
            cuota.setSeguroTodoRiesgo(Utilitario.formatearMontos(seguroTodoRiesgo, Constantes.FORMATO_MONTOS));
            
	        //Calcular la amortizacion incluyendo el seguro todo riesgo para el credito hipotecario
	        Double amortizacion= calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen + seguroTodoRiesgo,periodoGracia);
	        // The amortization is what is left after both insurances are taken off together with
	        // the interest. A large property value can therefore push the first installment's
	        // capital below zero even when interest alone would not.
	        totalAmortizaciones =totalAmortizaciones + Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS);
	        totalAmortizaciones_aj=totalAmortizaciones_aj + amortizacion;
	        cuota.setMontoCapital(Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS));

	        //Validar que la amortizacion no sea negativa
	        if( amortizacion < 0)
	        {
	        	// No break is needed because only one installment is evaluated. The flag simply
	        	// records the failure.
	        	validacion = false;
	        }

        }

		// The result reflects the first installment alone. Later installments of the mortgage
		// schedule are never checked.
		return validacion;	
	}	
	
}
