/*
 * Builds repayment schedules (cronogramas) for consumer, PYME and mortgage loans from a Credito,
 * and passes deposit simulations on to DepositoServiceImpl. Each loan method reads the credit data
 * and gets a first fixed installment from the shared Calculadora. It then rebuilds the whole
 * schedule, grace cuotas followed by regular cuotas, and corrects that installment with
 * calcularFactorAjuste until the unrounded capital amortizations add up to the amount to be
 * repaid, or until 101 passes have run. A last pass starts from reset totals and grace state and
 * uses rounded amounts. It moves any leftover balance into the last cuota and fills a
 * CreditoCronograma with the cuotas, rounded totals, TEA and TCEA. Every pass also prints trace
 * tables to standard output.
 */
package org.aldavio.credito.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Cuota;
import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.service.CreditoCronogramaService;
import org.aldavio.credito.util.Calculadora;
import org.aldavio.credito.util.Utilitario;

/**
 * Apart from the calculadora field, every schedule variable is local to its method, so each call
 * starts only from the Credito it receives and leaves no state behind for the next call.
 */
public class CreditoCronogramaServiceImpl implements CreditoCronogramaService{

	/**
	 * One Calculadora is created with the service and shared by the three loan methods for dates,
	 * rates, insurance, ITF, adjustment factors and TCEA. It is public and not final, so callers
	 * can replace it before calling a method.
	 */
	public Calculadora calculadora = new Calculadora();
	
	/**
	 * Consumer schedule. A fixed 30 is passed wherever the calculator takes a period argument: the
	 * installment estimate, the payment dates, the adjustment factor and the TCEA. The method only
	 * reads datosCredito and returns a new bean. Grace cuotas come first, so getNumCuotas 12 with
	 * getPeriodoGracia 2 yields 14 cuotas numbered 1 to 14.
	 */
	@Override
	public CreditoCronograma getCronogramaConsumo(Credito datosCredito) {
		CreditoCronograma beanCreditoCronograma = new CreditoCronograma();
		List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
		// Per-pass running totals. Each adjustment pass that fails to converge sets them back to
		// zero, and they are cleared once more before the final pass, so only that pass reaches
		// the result bean.
		Double totalIntereses=0.00;
		Double totalAmortizaciones=0.00;
		Double totalSegDesgravamen=0.00;
		Double totalSegDivino=0.00;
		Double totalCuotas=0.00;
		Double totalITF=0.00;
		Double totalCuotaFinal=0.00;
		// Sum of capital amortizations without rounding. It is the only total the convergence test
		// reads, while the other totals add values rounded with FORMATO_MONTOS.
		Double totalAmortizaciones_aj=0.00;
		Double valorTCEA=0.0;
		
		int item=1;
		// Controls the adjustment loop. REQUIERE_AJUSTE drops when a pass balances, and iteracion
		// caps how many passes may run.
		boolean REQUIERE_AJUSTE=true;
		Double DIFERENCIA_AJUSTE=0.00;
		Double FACTOR_AJUSTE=0.00;
		int iteracion=0;
		
		Double MONTO_PRESTAMO=0.00;
		Double saldoCapital=0.00;
		Double TEA=0.00;
		Double TASA_SEGDESGV=0.00;
		Double DIV_SEG_SOL=0.00;
		Double DIV_SEG_DOL=0.00;		
		int DIA_DE_PAGO=0;
		int NUM_TOTAL_DIAS_PER=0;
		int TOTAL_PERIODO=0;
		Date FECHA_DESEMBOLSO=new Date();
		Double CUOTA_FIJA=0.00;
		
		// Grace state. INTERES_GRACIA is the amount calcularInteresesGracia returns for one cuota,
		// and VALOR_CAPITALIZABLE is its running sum. NUEVO_MONTO_PRESTAMO is the target the
		// amortizations must reach; for capitalized grace it becomes MONTO_PRESTAMO plus that sum.
		Double INTERES_GRACIA=0.00;
		Double VALOR_CAPITALIZABLE=0.00;
		Double NUEVO_MONTO_PRESTAMO=0.00;
		boolean periodoGracia=false;
		int TOTAL_PERIODO_GRACIA=0;
		int TIPO_GRACIA=0;
		
		// The balance and the target both start at the requested amount. The target only changes
		// when the grace period closes inside the loop.
		MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
		NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
		saldoCapital=MONTO_PRESTAMO;
		TOTAL_PERIODO=datosCredito.getNumCuotas();
		TEA=datosCredito.getValorTasa();
		TASA_SEGDESGV=datosCredito.getValorSeguroDesgravamen();
		DIV_SEG_SOL=datosCredito.getValorDivSeguroSoles();
		DIV_SEG_DOL=datosCredito.getValorDivSeguroDolares();
		DIA_DE_PAGO=datosCredito.getDiaPago();
		FECHA_DESEMBOLSO=datosCredito.getFechaDesembolso();
		
		beanCreditoCronograma.setValorTEA(TEA);
				
		// periodoGracia is the live flag that the calculator methods receive. It is set only when
		// at least one grace cuota is requested, so a grace count of 0 keeps it false for every
		// cuota.
		TOTAL_PERIODO_GRACIA=datosCredito.getPeriodoGracia();
		TIPO_GRACIA=datosCredito.getTipoInteresPerGracia();
		if(TOTAL_PERIODO_GRACIA>0)
			periodoGracia=true;
		
		// First estimate of the installment, built from TEA, the desgravamen rate, the number of
		// regular cuotas (grace cuotas not included) and 30. The loop below replaces it with
		// adjusted values.
		CUOTA_FIJA=calculadora.calcularCuotaSinAjusteDec(TEA, TASA_SEGDESGV, TOTAL_PERIODO, 30, MONTO_PRESTAMO);
		// Diagnostic dump of the inputs. NUM_TOTAL_DIAS_PER is printed with its initial value.
		System.out.println("------------------------------------------");
		System.out.println("CUOTA FIJA NORMAL: "+CUOTA_FIJA);
		System.out.println("TEA: "+TEA);
		System.out.println("TASA_SEGDESGV: "+TASA_SEGDESGV);
		System.out.println("MONTO_PRESTAMO: "+MONTO_PRESTAMO);		
		System.out.println("DIA_DE_PAGO: "+DIA_DE_PAGO);
		System.out.println("NUM_TOTAL_DIAS_PER: "+NUM_TOTAL_DIAS_PER);
		System.out.println("TOTAL_PERIODO: "+TOTAL_PERIODO);
		System.out.println("FECHA_DESEMBOLSO: "+FECHA_DESEMBOLSO);
		System.out.println("------------------------------------------");
		System.out.println("");
		
		// Iterative correction runs at most 101 passes, with iteracion going from 0 to 100. Each
		// pass rebuilds every cuota from the disbursement date using the current CUOTA_FIJA. If
		// the cap is reached first, the final pass still uses the last adjusted CUOTA_FIJA without
		// any further check.
		while(REQUIERE_AJUSTE && iteracion<=100 ){		
		
			// The day count restarts at disbursement on every pass. After each cuota, fechaInicial
			// moves to that cuota's payment date, so numDiasPeriodo is always measured from the
			// previous payment.
			Date fechaInicial=FECHA_DESEMBOLSO;

			System.out.println("ITEM\tNRDIAS\t\tSALDO CAPITAL\t\tCAPITAL\t\tINTERESES\t\tSEG DESGRAV.\t\tCUOTA");
			// Grace cuotas are added on top of TOTAL_PERIODO. With 12 regular cuotas and 2 grace
			// cuotas, i runs from 1 to 14, and the grace cuotas are i=1 and i=2.
			for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
				Cuota cuota= new Cuota();
				cuota.setSecuencialCuota(item);
				System.out.print(item + "\t");
				
				// The payment date comes back as a String and is parsed again below with
				// FORMATO_FECHAS. The two formats must match, or the day count breaks.
				String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
				cuota.setFechaPagoCuota(fechaPago);
				
				// obtenerCuotaFIJA picks the installment from CUOTA_FIJA and the grace flag, so
				// grace cuotas can carry a different amount from the regular installment.
				Double cuotaFija=calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia);
				cuota.setValorCuota(cuotaFija);
				
				Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
								
				// Counts the actual days between the previous and the current payment dates. Both
				// the interest rate and the desgravamen rate for this cuota are derived from this
				// count rather than from a flat 30.
				int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
				System.out.print(numDiasPeriodo + "\t");
				
				Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo);
				
				System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");		
						
				// Interest is taken on the balance before this cuota's amortization. The rounded
				// copy goes to the total and to the cuota, while the unrounded value feeds the
				// amortization below.
				Double interes=calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA);
				totalIntereses=totalIntereses+Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS);
				cuota.setInteresCuota(Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS));
				
				Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo);
								
				Double seguroDesgravamen=	calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA);	
				totalSegDesgravamen=totalSegDesgravamen+Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS);
				cuota.setSeguroDesgravamenCuota(Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS));
				
				// Capital comes from the installment together with the unrounded interest and
				// desgravamen. The unrounded result goes into totalAmortizaciones_aj, so cent
				// rounding cannot stop the convergence test from reaching its tolerance.
				Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen,periodoGracia);
				totalAmortizaciones=totalAmortizaciones+Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS);
				totalAmortizaciones_aj=totalAmortizaciones_aj+amortizacion;
				cuota.setMontoCapital(Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
				System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
				System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");
				
				// The divino insurance depends on the currency, whether it was chosen, the amounts
				// in soles and dollars, and the grace state. It is stored on the cuota as returned
				// but added to the total rounded.
				Double divinoSeguro=calculadora.calcularSeguroDivino(datosCredito.getMoneda(), datosCredito.isSeguroDivino(), DIV_SEG_SOL, DIV_SEG_DOL,periodoGracia,TIPO_GRACIA);
				totalSegDivino=totalSegDivino+Utilitario.formatearMontos(divinoSeguro, Constantes.FORMATO_MONTOS);
				cuota.setDivinoSeguroCuota(divinoSeguro);

				Double subCuotaTotal=calculadora.calcularSubTotalCuota(amortizacion, interes, seguroDesgravamen, cuota.getDivinoSeguroCuota(), 0.0 , periodoGracia, TIPO_GRACIA);
				totalCuotas=totalCuotas+Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS);
				cuota.setValorSubCuotaFinal(Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t\t"+subCuotaTotal+"\t\t");
				
				// ITF is computed on the rounded subtotal already stored in the cuota.
				// calcularCuotaTotal then combines the subtotal and the ITF into the amount due.
				Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
				totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
				cuota.setValorITFCuota(valorITF);
				
				Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
				totalCuotaFinal=totalCuotaFinal+Utilitario.formatearMontos(cuotaFinal, Constantes.FORMATO_MONTOS);
				cuota.setValorCuotaFinal(cuotaFinal);
				
				// Grace interest reads the balance before it is advanced and builds up over the
				// grace cuotas in case it is capitalized when grace ends.
				INTERES_GRACIA=calculadora.calcularInteresesGracia(valorTEM,saldoCapital,periodoGracia,TIPO_GRACIA);
				VALOR_CAPITALIZABLE=VALOR_CAPITALIZABLE+INTERES_GRACIA;
				
				// The cuota records its opening balance first, and only then is saldoCapital
				// advanced. Swapping these two lines would shift every displayed balance by one
				// cuota.
				cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
				saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
				// Closes the grace period on its last cuota. With 2 grace cuotas, i=1 keeps the
				// flag and i=2 clears it and fixes the target. For capitalized grace the target
				// becomes the amount plus both INTERES_GRACIA values. All later cuotas receive
				// periodoGracia false.
				if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
					periodoGracia=false;
					if (TIPO_GRACIA==Constantes.GRACIA_CAPITALIZADA)
					NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO+VALOR_CAPITALIZABLE;
					else
						NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
				}
				
				listaCuotasCredito.add(cuota);
				item=item+1;
				fechaInicial=fechaPagoCuota; 
				System.out.println("");		
			}
	
			// A positive difference means the amortizations fell short of the target; a negative
			// one means they overshot. For example, a target of 10000 against amortizations of
			// 9999.97 gives 0.03, which triggers another pass.
			DIFERENCIA_AJUSTE=NUEVO_MONTO_PRESTAMO-totalAmortizaciones_aj;
			System.out.println("");
			System.out.println("------------------------");
			System.out.println("ITERACION :"+iteracion);
			System.out.println("CUOTA_FIJA :"+CUOTA_FIJA);
			System.out.println("TOTAL AMORTIZACIONES: "+totalAmortizaciones_aj);
			System.out.println("MONTO_PRESTAMO : "+NUEVO_MONTO_PRESTAMO);
			System.out.println("DIFERENCIA_AJUSTE: "+DIFERENCIA_AJUSTE);
									
			// The tolerance is far below a cent, so a pass stops only when the unrounded sums
			// match almost exactly.
			if (Math.abs(DIFERENCIA_AJUSTE)<=1e-10) {		
				REQUIERE_AJUSTE=false;
				System.out.println("REQUIERE AJUSTE: NO");
			}
			else {
				System.out.println("REQUIERE AJUSTE: SI");
				
				// calcularFactorAjuste turns the difference into an installment correction using
				// TEA, the number of regular cuotas and 30. The correction is added to CUOTA_FIJA,
				// so its sign decides whether the next pass pays more or less per cuota.
				FACTOR_AJUSTE=calculadora.calcularFactorAjuste(TEA,DIFERENCIA_AJUSTE,TOTAL_PERIODO,30);
				System.out.println("FACTOR_AJUSTE:"+FACTOR_AJUSTE);
				CUOTA_FIJA=CUOTA_FIJA+FACTOR_AJUSTE;
				System.out.println("NUEVA CUOTA:"+CUOTA_FIJA);
				
				iteracion=iteracion+1;
				
				// Every accumulator, the cuota list and the numbering are restored so that the
				// next pass starts clean. periodoGracia must be set again because the previous
				// pass cleared it when grace ended.
				totalIntereses=0.00;
				totalAmortizaciones=0.00;
				totalAmortizaciones_aj=0.00;
				totalSegDesgravamen=0.00;
				totalSegDivino=0.00;
				totalCuotas=0.00;
				totalITF=0.00;
				totalCuotaFinal=0.00;
				listaCuotasCredito = new ArrayList<Cuota>();
				item=1;		
				if(TOTAL_PERIODO_GRACIA>0)
					periodoGracia=true;
				INTERES_GRACIA=0.00;
				VALOR_CAPITALIZABLE=0.00;
				// The amount is read again from datosCredito, so a capitalized target left by the
				// previous pass does not carry into the next one.
				MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
				saldoCapital=MONTO_PRESTAMO;
				NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
				
			}
			System.out.println("------------------------");
			System.out.println("");		
		}

		System.out.println("------------------------");
		System.out.println("---------- VALORES FINALES CRONOGRAMA -------------------");
		System.out.println("------------------------");
		System.out.println("");		
		// This reset is needed even after convergence. The converging pass skips the else branch
		// and keeps its totals and cuotas, which would otherwise be added to those of the final
		// pass.
		totalIntereses=0.00;
		totalAmortizaciones=0.00;
		totalAmortizaciones_aj=0.00;
		totalSegDesgravamen=0.00;
		totalSegDivino=0.00;
		totalCuotas=0.00;
		totalITF=0.00;
		totalCuotaFinal=0.00;
		listaCuotasCredito = new ArrayList<Cuota>();
		item=1;		
		if(TOTAL_PERIODO_GRACIA>0)
			periodoGracia=true;
		INTERES_GRACIA=0.00;
		VALOR_CAPITALIZABLE=0.00;
		MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
		saldoCapital=MONTO_PRESTAMO;
		NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
		
		Date fechaInicial=FECHA_DESEMBOLSO;
		
		System.out.println("ITEM\tNRDIAS\t\tSALDO CAPITAL\t\tCAPITAL\t\tINTERESES\t\tSEG DESGRAV.\t\tCUOTA");
		// Final pass. It follows the same steps as the adjustment pass, but rounded amounts feed
		// the later steps, and these rows are the ones returned.
		for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
			Cuota cuota= new Cuota();
			cuota.setSecuencialCuota(item);
			System.out.print(item + "\t");			
			

			String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
			cuota.setFechaPagoCuota(fechaPago);
			
			Double cuotaFija=calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia);
			// The installment is rounded before it is stored. Amortization in this pass is
			// therefore computed from cent values and can differ slightly from the adjusted
			// figures.
			cuota.setValorCuota(Utilitario.formatearMontos(cuotaFija, Constantes.FORMATO_MONTOS));
			
			Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
						
			int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
			System.out.print(numDiasPeriodo + "\t");
			
			Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo);
			
			System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");
			
			// Grace interest is computed before the regular interest in this pass, but both read
			// the same opening balance, so the order does not change the amounts.
			INTERES_GRACIA=calculadora.calcularInteresesGracia(valorTEM,saldoCapital,periodoGracia,TIPO_GRACIA);
			VALOR_CAPITALIZABLE=VALOR_CAPITALIZABLE+INTERES_GRACIA;
			
			// Interest is rounded before it is added and passed on. The amortization below is then
			// the rounded installment less rounded charges.
			Double interes=Utilitario.formatearMontos(calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA),Constantes.FORMATO_MONTOS);
			totalIntereses=totalIntereses+interes;
			cuota.setInteresCuota(interes);
			
			Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo);
			
			// Desgravamen is also rounded before use, for the same reason as the interest above.
			Double seguroDesgravamen=Utilitario.formatearMontos(calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA),Constantes.FORMATO_MONTOS);			
			totalSegDesgravamen=totalSegDesgravamen+seguroDesgravamen;
			cuota.setSeguroDesgravamenCuota(seguroDesgravamen);
						
			Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen,periodoGracia);
			// The amortization is added to the total without rounding. Rounding is applied once,
			// when the bean is filled.
			totalAmortizaciones=totalAmortizaciones+amortizacion;
			cuota.setMontoCapital(amortizacion);
			
			System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
			System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
			System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");

			Double divinoSeguro=calculadora.calcularSeguroDivino(datosCredito.getMoneda(), datosCredito.isSeguroDivino(), DIV_SEG_SOL, DIV_SEG_DOL,periodoGracia,TIPO_GRACIA);
			totalSegDivino=totalSegDivino+Utilitario.formatearMontos(divinoSeguro, Constantes.FORMATO_MONTOS);
			cuota.setDivinoSeguroCuota(divinoSeguro);

			cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
			// The balance is advanced before the subtotal and the last-cuota branch. On the last
			// cuota, saldoCapital therefore already holds whatever the rounded amortizations left
			// unpaid.
			saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
			Double subCuotaTotal=calculadora.calcularSubTotalCuota(cuota.getValorCuota(), interes, seguroDesgravamen, cuota.getDivinoSeguroCuota(), 0.0 , periodoGracia, TIPO_GRACIA);
			totalCuotas=totalCuotas+subCuotaTotal;
			
			
			//AGREGAR SALDO DE CAPITAL RESTANTE A LA CUOTA FINAL
			if (i==(TOTAL_PERIODO+TOTAL_PERIODO_GRACIA))
			{
				// Any leftover balance, positive or negative, is added to the last cuota's capital
				// and subtotal and to both totals. For example, a leftover 0.04 turns capital
				// 850.10 into 850.14 and raises the subtotal by the same 0.04.
				cuota.setMontoCapital(cuota.getMontoCapital()+saldoCapital);
				cuota.setValorSubCuotaFinal(subCuotaTotal+saldoCapital);
				totalCuotas=totalCuotas+saldoCapital;
				totalAmortizaciones=totalAmortizaciones+saldoCapital;
			}
			else {
				cuota.setValorSubCuotaFinal(subCuotaTotal);
			}
			System.out.print("\t\t"+cuota.getValorSubCuotaFinal()+"\t\t");
			
			// ITF uses the subtotal after the last-cuota correction, so the extra capital in the
			// final cuota is also taxed.
			Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
			totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
			cuota.setValorITFCuota(valorITF);
				
			Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
			totalCuotaFinal=totalCuotaFinal+cuotaFinal;
			cuota.setValorCuotaFinal(cuotaFinal);
			

			
			// Same grace closing as in the adjustment pass, so grace cuotas line up with those
			// used to tune CUOTA_FIJA.
			if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
				periodoGracia=false;
				if (TIPO_GRACIA==Constantes.GRACIA_CAPITALIZADA)
				NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO+VALOR_CAPITALIZABLE;
				else
					NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
			}
			listaCuotasCredito.add(cuota);
			item=item+1;
			fechaInicial=fechaPagoCuota; 
			System.out.println("");	
		}
		// Totals are rounded once here and stored next to the cuota list.
		beanCreditoCronograma.setTotalAmortizaciones(Utilitario.formatearMontos(totalAmortizaciones, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotaFinal(Utilitario.formatearMontos(totalCuotaFinal, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotas(Utilitario.formatearMontos(totalCuotas, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalInteres(Utilitario.formatearMontos(totalIntereses, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalITF(Utilitario.formatearMontos(totalITF, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegDesgravamen(Utilitario.formatearMontos(totalSegDesgravamen, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegDivino(Utilitario.formatearMontos(totalSegDivino, Constantes.FORMATO_MONTOS));
		
		// TCEA is computed from the final cuota list against the requested amount read from
		// datosCredito, not a capitalized target, with 30 as the period.
		valorTCEA=calculadora.calcularTCEA(listaCuotasCredito, MONTO_PRESTAMO,30);
		beanCreditoCronograma.setValorTCEA(valorTCEA);
		
		beanCreditoCronograma.setListaCuotasCredito(listaCuotasCredito);
		
		return beanCreditoCronograma;
	}

	/**
	 * PYME schedule. It follows the same algorithm as the consumer schedule, except that the
	 * period comes from datosCredito.getPeriodoPago(). That value goes to the installment
	 * estimate, the payment dates, the adjustment factor and the TCEA, where the consumer method
	 * passes 30. This method also prints the grace count in its input dump.
	 */
	@Override
	public CreditoCronograma getCronogramaPYME(Credito datosCredito) {
		CreditoCronograma beanCreditoCronograma = new CreditoCronograma();
		List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
		Double totalIntereses=0.00;
		Double totalAmortizaciones=0.00;
		Double totalSegDesgravamen=0.00;
		Double totalSegDivino=0.00;
		Double totalCuotas=0.00;
		Double totalITF=0.00;
		Double totalCuotaFinal=0.00;
		Double totalAmortizaciones_aj=0.00;
		Double valorTCEA=0.0;
		
		int item=1;
		boolean REQUIERE_AJUSTE=true;
		Double DIFERENCIA_AJUSTE=0.00;
		Double FACTOR_AJUSTE=0.00;
		int iteracion=0;
		
		Double MONTO_PRESTAMO=0.00;
		Double saldoCapital=0.00;
		Double TEA=0.00;
		Double TASA_SEGDESGV=0.00;
		Double DIV_SEG_SOL=0.00;
		Double DIV_SEG_DOL=0.00;		
		int DIA_DE_PAGO=0;
		int NUM_TOTAL_DIAS_PER=0;
		int TOTAL_PERIODO=0;
		int PERIODO_PAGO=0;
		Date FECHA_DESEMBOLSO=new Date();
		Double CUOTA_FIJA=0.00;
		
		Double INTERES_GRACIA=0.00;
		Double VALOR_CAPITALIZABLE=0.00;
		Double NUEVO_MONTO_PRESTAMO=0.00;
		boolean periodoGracia=false;
		int TOTAL_PERIODO_GRACIA=0;
		int TIPO_GRACIA=0;
		
		MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
		NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
		saldoCapital=MONTO_PRESTAMO;
		// PERIODO_PAGO takes the place of the consumer method's fixed 30 in every calculator call
		// that takes a period.
		PERIODO_PAGO=datosCredito.getPeriodoPago();
		TOTAL_PERIODO=datosCredito.getNumCuotas();
		TEA=datosCredito.getValorTasa();
		TASA_SEGDESGV=datosCredito.getValorSeguroDesgravamen();
		DIV_SEG_SOL=datosCredito.getValorDivSeguroSoles();
		DIV_SEG_DOL=datosCredito.getValorDivSeguroDolares();
		DIA_DE_PAGO=datosCredito.getDiaPago();
		FECHA_DESEMBOLSO=datosCredito.getFechaDesembolso();
		
		beanCreditoCronograma.setValorTEA(TEA);
		
		TOTAL_PERIODO_GRACIA=datosCredito.getPeriodoGracia();
		TIPO_GRACIA=datosCredito.getTipoInteresPerGracia();
		if(TOTAL_PERIODO_GRACIA>0)
			periodoGracia=true;
		
		// First installment estimate on the requested amount using PERIODO_PAGO. The loop below
		// corrects it until the amortizations balance.
		CUOTA_FIJA=calculadora.calcularCuotaSinAjusteDec(TEA, TASA_SEGDESGV, TOTAL_PERIODO, PERIODO_PAGO, MONTO_PRESTAMO);		
		System.out.println("------------------------------------------");
		System.out.println("CUOTA FIJA NORMAL: "+CUOTA_FIJA);
		System.out.println("TEA: "+TEA);
		System.out.println("TASA_SEGDESGV: "+TASA_SEGDESGV);
		System.out.println("MONTO_PRESTAMO: "+MONTO_PRESTAMO);	
		System.out.println("DIA_DE_PAGO: "+DIA_DE_PAGO);
		System.out.println("NUM_TOTAL_DIAS_PER: "+NUM_TOTAL_DIAS_PER);
		System.out.println("PERIODO_PAGO: "+PERIODO_PAGO);
		System.out.println("TOTAL_PERIODO: "+TOTAL_PERIODO);
		System.out.println("TOTAL_PERIODO_GRACIA: "+TOTAL_PERIODO_GRACIA);
		System.out.println("FECHA_DESEMBOLSO: "+FECHA_DESEMBOLSO);
		System.out.println("------------------------------------------");
		System.out.println("");	
		
		// Same bounded correction loop as for consumer loans: at most 101 passes, each a full
		// rebuild from disbursement.
		while(REQUIERE_AJUSTE && iteracion<=100 ){
		
			Date fechaInicial=FECHA_DESEMBOLSO;

			System.out.println("ITEM\tNRDIAS\t\tSALDO CAPITAL\t\tCAPITAL\t\tINTERESES\t\tSEG DESGRAV.\t\tCUOTA");
			for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
				Cuota cuota= new Cuota();
				cuota.setSecuencialCuota(item);
				System.out.print(item + "\t");
				
				// Payment dates are spaced by PERIODO_PAGO, so numDiasPeriodo and every rate
				// derived from it follow the chosen payment period.
				String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, PERIODO_PAGO, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
				cuota.setFechaPagoCuota(fechaPago);
								
				Double cuotaFija=calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia);
				cuota.setValorCuota(cuotaFija);
				
				Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
								
				int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
				System.out.print(numDiasPeriodo + "\t");
				
				Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo);
				
				System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");		
						
				// Interest is taken on the opening balance. The unrounded value goes on to the
				// amortization, and the rounded value goes to the cuota and the total.
				Double interes=calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA);
				totalIntereses=totalIntereses+Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS);
				cuota.setInteresCuota(Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS));
				
				Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo);
								
				Double seguroDesgravamen=calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA);			
				totalSegDesgravamen=totalSegDesgravamen+Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS);
				cuota.setSeguroDesgravamenCuota(Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS));
									
				// The unrounded capital feeds the convergence total. The rounded copy is only what
				// the cuota shows.
				Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen,periodoGracia);
				totalAmortizaciones=totalAmortizaciones+Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS);
				totalAmortizaciones_aj=totalAmortizaciones_aj+amortizacion;
				cuota.setMontoCapital(Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
				System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
				System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");
				
				Double divinoSeguro=calculadora.calcularSeguroDivino(datosCredito.getMoneda(), datosCredito.isSeguroDivino(), DIV_SEG_SOL, DIV_SEG_DOL,periodoGracia,TIPO_GRACIA);
				totalSegDivino=totalSegDivino+Utilitario.formatearMontos(divinoSeguro, Constantes.FORMATO_MONTOS);
				cuota.setDivinoSeguroCuota(divinoSeguro);

				Double subCuotaTotal=calculadora.calcularSubTotalCuota(amortizacion, interes, seguroDesgravamen, cuota.getDivinoSeguroCuota(), 0.0, periodoGracia, TIPO_GRACIA);
				totalCuotas=totalCuotas+Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS);
				cuota.setValorSubCuotaFinal(Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t\t"+subCuotaTotal+"\t\t");
				
				Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
				totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
				cuota.setValorITFCuota(valorITF);
				
				Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
				totalCuotaFinal=totalCuotaFinal+Utilitario.formatearMontos(cuotaFinal, Constantes.FORMATO_MONTOS);
				cuota.setValorCuotaFinal(cuotaFinal);
				
				// Grace interest is built up from the opening balance before saldoCapital is
				// advanced. The sum becomes part of the target when grace is capitalized.
				INTERES_GRACIA=calculadora.calcularInteresesGracia(valorTEM,saldoCapital,periodoGracia,TIPO_GRACIA);
				VALOR_CAPITALIZABLE=VALOR_CAPITALIZABLE+INTERES_GRACIA;
				
				cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
				saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
				// When grace ends, the target becomes the amount plus the capitalized interest for
				// GRACIA_CAPITALIZADA, and stays the plain amount otherwise.
				if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
					periodoGracia=false;
					if (TIPO_GRACIA==Constantes.GRACIA_CAPITALIZADA)
					NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO+VALOR_CAPITALIZABLE;
					else
						NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
				}
				
				listaCuotasCredito.add(cuota);
				item=item+1;
				fechaInicial=fechaPagoCuota; 				
				System.out.println("");			
			}
		
			// Same difference as in the consumer method: target minus unrounded amortizations,
			// with a positive value meaning the installment was too low.
			DIFERENCIA_AJUSTE=NUEVO_MONTO_PRESTAMO-totalAmortizaciones_aj;
			System.out.println("");
			System.out.println("------------------------");
			System.out.println("ITERACION :"+iteracion);
			System.out.println("CUOTA_FIJA :"+CUOTA_FIJA);
			System.out.println("TOTAL AMORTIZACIONES: "+totalAmortizaciones_aj);
			System.out.println("MONTO_PRESTAMO : "+NUEVO_MONTO_PRESTAMO);
			System.out.println("DIFERENCIA_AJUSTE: "+DIFERENCIA_AJUSTE);
			
			if (Math.abs(DIFERENCIA_AJUSTE)<=1e-10) {		
				REQUIERE_AJUSTE=false;
				System.out.println("REQUIERE AJUSTE: NO");
			}
			else {
				System.out.println("REQUIERE AJUSTE: SI");
				
				// The factor also receives PERIODO_PAGO, so the correction matches the period used
				// to build the schedule.
				FACTOR_AJUSTE=calculadora.calcularFactorAjuste(TEA,DIFERENCIA_AJUSTE,TOTAL_PERIODO,PERIODO_PAGO);
				System.out.println("FACTOR_AJUSTE:"+FACTOR_AJUSTE);
				CUOTA_FIJA=CUOTA_FIJA+FACTOR_AJUSTE;
				System.out.println("NUEVA CUOTA:"+CUOTA_FIJA);
				
				iteracion=iteracion+1;
				
				totalIntereses=0.00;
				totalAmortizaciones=0.00;
				totalAmortizaciones_aj=0.00;
				totalSegDesgravamen=0.00;
				totalSegDivino=0.00;
				totalCuotas=0.00;
				totalITF=0.00;
				totalCuotaFinal=0.00;
				listaCuotasCredito = new ArrayList<Cuota>();
				item=1;		
				if(TOTAL_PERIODO_GRACIA>0)
					periodoGracia=true;
				INTERES_GRACIA=0.00;
				VALOR_CAPITALIZABLE=0.00;
				// The amount is read again so that a target capitalized in this pass does not
				// carry into the next one.
				MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
				saldoCapital=MONTO_PRESTAMO;
				NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
				
			}
			System.out.println("------------------------");
			System.out.println("");		
		}	

		System.out.println("------------------------");
		System.out.println("---------- VALORES FINALES CRONOGRAMA -------------------");
		System.out.println("------------------------");
		System.out.println("");			
        // State is reset before the final pass, because the converging pass left its totals and
        // cuotas in place. Unlike the consumer method, no column header is printed before these
        // rows.
        totalIntereses=0.00;
        totalAmortizaciones=0.00;
        totalSegDesgravamen=0.00;
        totalSegDivino=0.00;
        totalCuotas=0.00;
        totalITF=0.00;
        totalCuotaFinal=0.00;
        listaCuotasCredito = new ArrayList<Cuota>();         
        item=1;                 
        if(TOTAL_PERIODO_GRACIA>0)                 
                periodoGracia=true;         
        INTERES_GRACIA=0.00;
        VALOR_CAPITALIZABLE=0.00;
        MONTO_PRESTAMO=(datosCredito.getMontoPrestamo());
        saldoCapital=MONTO_PRESTAMO;
        NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
        Date fechaInicial=FECHA_DESEMBOLSO;         
		// Final PYME pass, with rounded installment, interest and desgravamen feeding the
		// amortization.
		for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
			Cuota cuota= new Cuota();
			cuota.setSecuencialCuota(item);
			System.out.print(item + "\t");
			
			String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, PERIODO_PAGO, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
			cuota.setFechaPagoCuota(fechaPago);
			
			// Rounding the installment here makes the returned cuotas show cent values, and any
			// drift this causes ends up in the last cuota.
			Double cuotaFija=Utilitario.formatearMontos(calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia),Constantes.FORMATO_MONTOS);
			cuota.setValorCuota(cuotaFija);
			
			Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
						
			int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
			System.out.print(numDiasPeriodo + "\t");
			
			Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo);
			
			System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");
			
			INTERES_GRACIA=calculadora.calcularInteresesGracia(valorTEM,saldoCapital,periodoGracia,TIPO_GRACIA);
			VALOR_CAPITALIZABLE=VALOR_CAPITALIZABLE+INTERES_GRACIA;
			
			// Interest is rounded before it is added to the total, so the reported total equals
			// the sum of the displayed cuota interests before the final rounding.
			Double interes=Utilitario.formatearMontos(calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA),Constantes.FORMATO_MONTOS);
			totalIntereses=totalIntereses+interes;
			cuota.setInteresCuota(interes);
			
			Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo);
			
			Double seguroDesgravamen=Utilitario.formatearMontos(calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA),Constantes.FORMATO_MONTOS);			
			totalSegDesgravamen=totalSegDesgravamen+seguroDesgravamen;
			cuota.setSeguroDesgravamenCuota(seguroDesgravamen);
						
			Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen,periodoGracia);
			totalAmortizaciones=totalAmortizaciones+amortizacion;
			cuota.setMontoCapital(amortizacion);
			
			System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
			System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
			System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");

			Double divinoSeguro=calculadora.calcularSeguroDivino(datosCredito.getMoneda(), datosCredito.isSeguroDivino(), DIV_SEG_SOL, DIV_SEG_DOL,periodoGracia,TIPO_GRACIA);
			totalSegDivino=totalSegDivino+Utilitario.formatearMontos(divinoSeguro, Constantes.FORMATO_MONTOS);
			cuota.setDivinoSeguroCuota(divinoSeguro);

			cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
			// Advancing the balance before the last-cuota branch lets that branch see the
			// remainder left after the final amortization.
			saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
			Double subCuotaTotal=calculadora.calcularSubTotalCuota(cuota.getValorCuota(), interes, seguroDesgravamen, cuota.getDivinoSeguroCuota(), 0.0 , periodoGracia, TIPO_GRACIA);
			totalCuotas=totalCuotas+subCuotaTotal;
			
			//AGREGAR SALDO DE CAPITAL RESTANTE A LA CUOTA FINAL
			if (i==(TOTAL_PERIODO+TOTAL_PERIODO_GRACIA))
			{
				// The last cuota absorbs the leftover balance in its capital, its subtotal,
				// totalCuotas and totalAmortizaciones.
				cuota.setMontoCapital(cuota.getMontoCapital()+saldoCapital);
				cuota.setValorSubCuotaFinal(subCuotaTotal+saldoCapital);
				totalCuotas=totalCuotas+saldoCapital;
				totalAmortizaciones=totalAmortizaciones+saldoCapital;
			}
			else {
				cuota.setValorSubCuotaFinal(subCuotaTotal);
			}
			System.out.print("\t\t"+cuota.getValorSubCuotaFinal()+"\t\t");
			
			// ITF is computed on the possibly corrected subtotal, then combined into the final
			// amount due.
			Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
			totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
			cuota.setValorITFCuota(valorITF);
				
			Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
			totalCuotaFinal=totalCuotaFinal+cuotaFinal;
			cuota.setValorCuotaFinal(cuotaFinal);
			
			if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
				periodoGracia=false;
				if (TIPO_GRACIA==Constantes.GRACIA_CAPITALIZADA)
				NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO+VALOR_CAPITALIZABLE;
				else
					NUEVO_MONTO_PRESTAMO=MONTO_PRESTAMO;
			}			
			listaCuotasCredito.add(cuota);
			item=item+1;
			fechaInicial=fechaPagoCuota; 				
			System.out.println("");
		}
		beanCreditoCronograma.setTotalAmortizaciones(Utilitario.formatearMontos(totalAmortizaciones, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotaFinal(Utilitario.formatearMontos(totalCuotaFinal, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotas(Utilitario.formatearMontos(totalCuotas, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalInteres(Utilitario.formatearMontos(totalIntereses, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalITF(Utilitario.formatearMontos(totalITF, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegDesgravamen(Utilitario.formatearMontos(totalSegDesgravamen, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegDivino(Utilitario.formatearMontos(totalSegDivino, Constantes.FORMATO_MONTOS));
		
		// TCEA for PYME loans uses the requested amount and PERIODO_PAGO, matching the spacing of
		// the schedule.
		valorTCEA=calculadora.calcularTCEA(listaCuotasCredito, MONTO_PRESTAMO,PERIODO_PAGO);
		beanCreditoCronograma.setValorTCEA(valorTCEA);
		
		beanCreditoCronograma.setListaCuotasCredito(listaCuotasCredito);
		
		return beanCreditoCronograma;
	}

	@Override
	public CreditoCronograma getCronogramaHipotecario(Credito datosCredito) {
		CreditoCronograma beanCreditoCronograma = new CreditoCronograma();
		List<Cuota> listaCuotasCredito = new ArrayList<Cuota>();
		
		Double totalIntereses=0.00;
		Double totalAmortizaciones=0.00;
		Double totalSegDesgravamen=0.00;
		Double totalSegTodoRiesgo=0.00;
		Double totalCuotas=0.00;
		Double totalITF=0.00;
		Double totalCuotaFinal=0.00;
		Double valorTCEA=0.0;
		
		int item=1;
		
		boolean REQUIERE_AJUSTE=true;
		Double DIFERENCIA_AJUSTE=0.00;
		Double FACTOR_AJUSTE=0.00;
		int iteracion=0;
		Double totalAmortizaciones_aj=0.00;
		
		Double MONTO_PRESTAMO=0.00; 
		Double MONTO_INMUEBLE=0.00;
		Double saldoCapital=0.00;
		Double TEA=0.00;
		Double TASA_SEGDESGV=0.00;
		Double TASA_SEG_RIESGO=0.00;
		int DIA_DE_PAGO=0;
		int NUM_TOTAL_DIAS_PER=0;
		int TOTAL_PERIODO=0;
		Date FECHA_DESEMBOLSO=new Date(); 
		Double CUOTA_FIJA=0.00;
		Double CUOTA_FIJA_SINBONO=0.00;
		
		Double CUOTA_FINAL_BONO=0.00;
		Double BONO_BUEN_PAGADOR=0.00;
		
		Double INTERES_GRACIA=0.00;
		Double VALOR_CAPITALIZABLE=0.00;
		
		// TEM_GRACIA, DIAS_PERIODO_GRACIA and VALOR_CAPITALIZABLE are set when grace closes and
		// cleared on every other cuota, so they affect only the cuota that follows the grace
		// period.
		Double TEM_GRACIA=0.00;
		boolean periodoGracia=false;
		int TOTAL_PERIODO_GRACIA=0;
		int DIAS_PERIODO_GRACIA=0;
		int TIPO_GRACIA=0;
		
		TOTAL_PERIODO=datosCredito.getNumCuotas();
		TEA=datosCredito.getValorTasa();
		TASA_SEGDESGV=datosCredito.getValorSeguroDesgravamen();
		TASA_SEG_RIESGO=datosCredito.getValorSeguroTodoRiesgo();
		DIA_DE_PAGO=datosCredito.getDiaPago();
		FECHA_DESEMBOLSO=datosCredito.getFechaDesembolso();
		MONTO_INMUEBLE=datosCredito.getMontoInmueble();
		BONO_BUEN_PAGADOR=datosCredito.getValorBonoBuenPagador();
		// The amount to schedule is the loan less the bono. For example, 200000 with a 17000 bono
		// gives 183000, which serves as the opening balance, the convergence target and the TCEA
		// base.
		MONTO_PRESTAMO=(datosCredito.getMontoPrestamo()-BONO_BUEN_PAGADOR);
		saldoCapital=MONTO_PRESTAMO;
		
		beanCreditoCronograma.setValorTEA(TEA);
		
		TOTAL_PERIODO_GRACIA=datosCredito.getPeriodoGracia();
		TIPO_GRACIA=datosCredito.getTipoInteresPerGracia();
		if(TOTAL_PERIODO_GRACIA>0)
			periodoGracia=true;
		
		CUOTA_FIJA=calculadora.calcularCuotaSinAjusteDec(TEA, (TASA_SEGDESGV+TASA_SEG_RIESGO), TOTAL_PERIODO, 30, MONTO_PRESTAMO);
		CUOTA_FIJA_SINBONO=calculadora.calcularCuotaSinAjusteDec(TEA, (TASA_SEGDESGV+TASA_SEG_RIESGO), TOTAL_PERIODO, 30, MONTO_PRESTAMO+BONO_BUEN_PAGADOR);	
		
		System.out.println("------------------------------------------");
		System.out.println("CUOTA FIJA NORMAL: "+CUOTA_FIJA);
		System.out.println("CUOTA FIJA SIN BONO: "+CUOTA_FIJA_SINBONO);
		System.out.println("TEA: "+TEA);
		System.out.println("TASA_SEGDESGV: "+TASA_SEGDESGV);
		System.out.println("TASA_SEG_RIESGO: "+TASA_SEG_RIESGO);
		System.out.println("MONTO_PRESTAMO: "+MONTO_PRESTAMO);
		System.out.println("BONO_BUEN_PAGADOR: "+BONO_BUEN_PAGADOR);
		System.out.println("DIA_DE_PAGO: "+DIA_DE_PAGO);
		System.out.println("NUM_TOTAL_DIAS_PER: "+NUM_TOTAL_DIAS_PER);
		System.out.println("TOTAL_PERIODO: "+TOTAL_PERIODO);
		System.out.println("FECHA_DESEMBOLSO: "+FECHA_DESEMBOLSO);
		System.out.println("------------------------------------------");
		System.out.println("");
		
		// Correction loop with the same 101-pass cap, converging against the amount net of the
		// bono.
		while(REQUIERE_AJUSTE && iteracion<=100 ){		
		
			Date fechaInicial=FECHA_DESEMBOLSO;

			System.out.println("ITEM\tNRDIAS\t\tSALDO CAPITAL\t\tCAPITAL\t\tINTERESES\t\tSEG DESGRAV.\t\tCUOTA");
			for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
				Cuota cuota= new Cuota();
				cuota.setSecuencialCuota(item);
				System.out.print(item + "\t");
				
				String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
				cuota.setFechaPagoCuota(fechaPago);
				
				Double cuotaFija=calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia);
				cuota.setValorCuota(cuotaFija);

				Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
								
				int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
				System.out.print(numDiasPeriodo + "\t");
				
				// Adds the grace days to this cuota's own day count. The added value is 0 except
				// right after grace, where 31 days plus 3 grace cuotas of 30 give a rate over 121
				// days.
				Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo+DIAS_PERIODO_GRACIA);
				
				System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");
					
				// VALOR_CAPITALIZABLE is added to the computed interest, so the cuota after grace
				// carries the grace charge, which lowers its amortization.
				Double interes=(calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA)+VALOR_CAPITALIZABLE);
				totalIntereses=totalIntereses+Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS);
				cuota.setInteresCuota(Utilitario.formatearMontos(interes, Constantes.FORMATO_MONTOS));
				
				Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo+DIAS_PERIODO_GRACIA);
								
				// Desgravamen is taken on the opening balance, with its rate also spanning the
				// extra grace days when these apply.
				Double seguroDesgravamen=(calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA));	
				totalSegDesgravamen=totalSegDesgravamen+Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS);
				cuota.setSeguroDesgravamenCuota(Utilitario.formatearMontos(seguroDesgravamen, Constantes.FORMATO_MONTOS));
								
				Double seguroTodoRiesgo=calculadora.calcularSeguroRiesgo(MONTO_INMUEBLE,TASA_SEG_RIESGO,datosCredito.isSeguroRiesgo(),periodoGracia,TIPO_GRACIA);
				totalSegTodoRiesgo=totalSegTodoRiesgo+Utilitario.formatearMontos(seguroTodoRiesgo, Constantes.FORMATO_MONTOS);
				cuota.setSeguroTodoRiesgo(Utilitario.formatearMontos(seguroTodoRiesgo, Constantes.FORMATO_MONTOS));
				
				// Both insurance charges are passed as one amount, so capital is what the
				// installment leaves after interest and both insurances.
				Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,(seguroDesgravamen+seguroTodoRiesgo),periodoGracia);
				totalAmortizaciones=totalAmortizaciones+Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS);
				totalAmortizaciones_aj=totalAmortizaciones_aj+amortizacion;
				cuota.setMontoCapital(Utilitario.formatearMontos(amortizacion, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
				System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
				System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");
				
				Double subCuotaTotal=calculadora.calcularSubTotalCuota(amortizacion, interes, seguroDesgravamen, 0.0,seguroTodoRiesgo , periodoGracia, TIPO_GRACIA);
				totalCuotas=totalCuotas+Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS);
				cuota.setValorSubCuotaFinal(Utilitario.formatearMontos(subCuotaTotal, Constantes.FORMATO_MONTOS));
				
				System.out.print("\t\t"+subCuotaTotal+"\t\t");
				
				Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
				totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
				cuota.setValorITFCuota(valorITF);
				
				Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
				totalCuotaFinal=totalCuotaFinal+Utilitario.formatearMontos(cuotaFinal, Constantes.FORMATO_MONTOS);
				cuota.setValorCuotaFinal(cuotaFinal);
				
				cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
				// INTERES_GRACIA is never assigned in this method, so the balance update always
				// receives 0 for it.
				saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
				// Closes grace on its last cuota and prepares the next cuota's extra. With 3 grace
				// cuotas, DIAS_PERIODO_GRACIA is 90, and VALOR_CAPITALIZABLE is MONTO_PRESTAMO
				// times calcularTEM applied to TEA plus the desgravamen rate over 90 days.
				if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
					periodoGracia=false;
					DIAS_PERIODO_GRACIA=30*TOTAL_PERIODO_GRACIA;
					TEM_GRACIA=calculadora.calcularTEM(TEA+TASA_SEGDESGV,DIAS_PERIODO_GRACIA);
					VALOR_CAPITALIZABLE=MONTO_PRESTAMO*TEM_GRACIA;	
					System.out.println("Valor Capitalizable: "+VALOR_CAPITALIZABLE);
				}
				else {
					DIAS_PERIODO_GRACIA=0;
					VALOR_CAPITALIZABLE=0.00;
				}
				
				listaCuotasCredito.add(cuota);
				item=item+1;
				fechaInicial=fechaPagoCuota; 
				System.out.println("");	
				
				// Overwritten on every cuota during adjustment; the final pass sets the value that
				// is returned.
				CUOTA_FINAL_BONO=cuota.getValorCuotaFinal();
			}
	
			// The target is the amount net of the bono. The grace extra is charged as interest and
			// is never added to the target.
			DIFERENCIA_AJUSTE=MONTO_PRESTAMO-totalAmortizaciones_aj;
			System.out.println("");
			System.out.println("------------------------");
			System.out.println("ITERACION :"+iteracion);
			System.out.println("CUOTA_FIJA :"+CUOTA_FIJA);
			System.out.println("TOTAL AMORTIZACIONES: "+totalAmortizaciones_aj);
			System.out.println("MONTO_PRESTAMO : "+MONTO_PRESTAMO);
			System.out.println("DIFERENCIA_AJUSTE: "+DIFERENCIA_AJUSTE);
									
			// Uses a looser tolerance than the consumer and PYME methods.
			if (Math.abs(DIFERENCIA_AJUSTE)<=1e-8) {		
				REQUIERE_AJUSTE=false;
				System.out.println("REQUIERE AJUSTE: NO");
			}
			else {
				System.out.println("REQUIERE AJUSTE: SI");
				
				FACTOR_AJUSTE=calculadora.calcularFactorAjuste(TEA,DIFERENCIA_AJUSTE,TOTAL_PERIODO,30);
				System.out.println("FACTOR_AJUSTE:"+FACTOR_AJUSTE);
				CUOTA_FIJA=CUOTA_FIJA+FACTOR_AJUSTE;
				System.out.println("NUEVA CUOTA:"+CUOTA_FIJA);
				
				iteracion=iteracion+1;

				totalIntereses=0.00;
				totalAmortizaciones=0.00;
				totalAmortizaciones_aj=0.00;
				totalSegDesgravamen=0.00;
				totalSegTodoRiesgo=0.00;
				totalCuotas=0.00;
				totalITF=0.00;
				totalCuotaFinal=0.00;
				listaCuotasCredito = new ArrayList<Cuota>();
				item=1;		
				if(TOTAL_PERIODO_GRACIA>0)
					periodoGracia=true;
				INTERES_GRACIA=0.00;
				VALOR_CAPITALIZABLE=0.00;
				// Only the balance is reset. MONTO_PRESTAMO is not read again because it never
				// changes after the bono is subtracted.
				saldoCapital=MONTO_PRESTAMO;
			}
			System.out.println("------------------------");
			System.out.println("");		
		}	
		// Clears what the converging pass left, including the grace values, so the extra is
		// rebuilt only when grace closes in the final pass.
		totalIntereses=0.00;
		totalAmortizaciones=0.00;
		totalAmortizaciones_aj=0.00;
		totalSegDesgravamen=0.00;
		totalSegTodoRiesgo=0.00;
		totalCuotas=0.00;
		totalITF=0.00;
		totalCuotaFinal=0.00;
		listaCuotasCredito = new ArrayList<Cuota>();
		item=1;		
		if(TOTAL_PERIODO_GRACIA>0)
			periodoGracia=true;
		INTERES_GRACIA=0.00;
		VALOR_CAPITALIZABLE=0.00;
		saldoCapital=MONTO_PRESTAMO;
		
		Date fechaInicial=FECHA_DESEMBOLSO;
		
		System.out.println("ITEM\tNRDIAS\t\tSALDO CAPITAL\t\tCAPITAL\t\tINTERESES\t\tSEG DESGRAV.\t\tCUOTA");
		// Final mortgage pass with rounded installment, interest and both insurances feeding the
		// amortization.
		for (int i = 1; i <= (TOTAL_PERIODO+TOTAL_PERIODO_GRACIA); i++) {
			Cuota cuota= new Cuota();
			cuota.setSecuencialCuota(item);
			System.out.print(item + "\t");
			
			String fechaPago=calculadora.obtenerFechaVE(i, DIA_DE_PAGO, FECHA_DESEMBOLSO, 30, periodoGracia, TIPO_GRACIA, TOTAL_PERIODO_GRACIA);
			cuota.setFechaPagoCuota(fechaPago);
			
			Double cuotaFija=Utilitario.formatearMontos(calculadora.obtenerCuotaFIJA(CUOTA_FIJA,periodoGracia),Constantes.FORMATO_MONTOS);
			cuota.setValorCuota(cuotaFija);
			
			Date fechaPagoCuota=Utilitario.convertStringToDate(fechaPago, Constantes.FORMATO_FECHAS);
						
			int numDiasPeriodo=calculadora.calcularDiasProxCuota(fechaInicial, fechaPagoCuota);
			System.out.print(numDiasPeriodo + "\t");
			
			// The day count is extended by DIAS_PERIODO_GRACIA, as in the adjustment pass, so the
			// post-grace cuota matches the tuned installment.
			Double valorTEM=calculadora.calcularTEM(TEA,numDiasPeriodo+DIAS_PERIODO_GRACIA);
			
			System.out.print("\t" + Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS) + "\t\t");
			
			// The grace extra is added before rounding, so the cuota after grace shows one rounded
			// interest figure that includes it.
			Double interes=Utilitario.formatearMontos((calculadora.calcularInteresCuota(saldoCapital, valorTEM,periodoGracia,TIPO_GRACIA)+VALOR_CAPITALIZABLE),Constantes.FORMATO_MONTOS);
			totalIntereses=totalIntereses+interes;
			cuota.setInteresCuota(interes);
			
			Double TEMSegDesgrav=calculadora.calcularTasaSegDesgrav(datosCredito.getValorSeguroDesgravamen(), numDiasPeriodo+DIAS_PERIODO_GRACIA);
			
			Double seguroDesgravamen=Utilitario.formatearMontos((calculadora.calcularSeguroDesgravamen(saldoCapital,TEMSegDesgrav,datosCredito.isSeguroDesgravamen(),periodoGracia,TIPO_GRACIA)),Constantes.FORMATO_MONTOS);			
			totalSegDesgravamen=totalSegDesgravamen+seguroDesgravamen;
			cuota.setSeguroDesgravamenCuota(seguroDesgravamen);

			Double seguroTodoRiesgo=Utilitario.formatearMontos(calculadora.calcularSeguroRiesgo(MONTO_INMUEBLE,TASA_SEG_RIESGO,datosCredito.isSeguroRiesgo(),periodoGracia,TIPO_GRACIA),Constantes.FORMATO_MONTOS);			
			totalSegTodoRiesgo=totalSegTodoRiesgo+seguroTodoRiesgo;
			cuota.setSeguroTodoRiesgo(seguroTodoRiesgo);
						
			Double amortizacion=calculadora.calcularAmortizacionCuota(cuota.getValorCuota(),interes,seguroDesgravamen+seguroTodoRiesgo,periodoGracia);
			totalAmortizaciones=totalAmortizaciones+amortizacion;
			cuota.setMontoCapital(amortizacion);
			
			System.out.print("\t"+cuota.getMontoCapital()+"\t\t");
			System.out.print("\t"+cuota.getInteresCuota()+"\t\t");
			System.out.print("\t"+cuota.getSeguroDesgravamenCuota()+"\t\t");

			cuota.setSaldoCapital(Utilitario.formatearMontos(saldoCapital, Constantes.FORMATO_MONTOS));
			saldoCapital=calculadora.calcularSaldoCapital(amortizacion,saldoCapital,INTERES_GRACIA,periodoGracia,TIPO_GRACIA);
				
			// The subtotal is built from the installment, the interest and the desgravamen, with
			// 0.0 in both extra insurance slots.
			Double subCuotaTotal=calculadora.calcularSubTotalCuota(cuota.getValorCuota(), interes, seguroDesgravamen, 0.0,0.0 , periodoGracia, TIPO_GRACIA);
			totalCuotas=totalCuotas+subCuotaTotal;
			
			
			//AGREGAR SALDO DE CAPITAL RESTANTE A LA CUOTA FINAL
			if (i==(TOTAL_PERIODO+TOTAL_PERIODO_GRACIA))
			{
				// The leftover balance after the last amortization is added to the final cuota's
				// capital and subtotal and to both totals.
				cuota.setMontoCapital(cuota.getMontoCapital()+saldoCapital);
				cuota.setValorSubCuotaFinal(subCuotaTotal+saldoCapital);
				totalCuotas=totalCuotas+saldoCapital;
				totalAmortizaciones=totalAmortizaciones+saldoCapital;
			}
			else {
				cuota.setValorSubCuotaFinal(subCuotaTotal);
			}
			System.out.print("\t\t"+cuota.getValorSubCuotaFinal()+"\t\t");
			
			// ITF is computed on the final subtotal, including any leftover added to the last
			// cuota.
			Double valorITF=calculadora.calcularITFPeriodo(cuota.getValorSubCuotaFinal(),datosCredito.getValorITF());		
			totalITF=totalITF+Utilitario.formatearMontos(valorITF, Constantes.FORMATO_MONTOS);
			cuota.setValorITFCuota(valorITF);
				
			Double cuotaFinal=calculadora.calcularCuotaTotal(cuota.getValorSubCuotaFinal(),cuota.getValorITFCuota());
			totalCuotaFinal=totalCuotaFinal+cuotaFinal;
			cuota.setValorCuotaFinal(cuotaFinal);
			
			if (i>=TOTAL_PERIODO_GRACIA && periodoGracia==true) {
				periodoGracia=false;
				DIAS_PERIODO_GRACIA=30*TOTAL_PERIODO_GRACIA;
				TEM_GRACIA=calculadora.calcularTEM(TEA+TASA_SEGDESGV,DIAS_PERIODO_GRACIA);
				VALOR_CAPITALIZABLE=MONTO_PRESTAMO*TEM_GRACIA;	
				System.out.println("Valor Capitalizable: "+VALOR_CAPITALIZABLE);
			}
			else {
				DIAS_PERIODO_GRACIA=0;
				VALOR_CAPITALIZABLE=0.00;
			}
			
			listaCuotasCredito.add(cuota);
			item=item+1;
			fechaInicial=fechaPagoCuota; 
			System.out.println("");	
			
			// Only the first cuota's final amount is kept as the installment with bono. When grace
			// cuotas exist, that first cuota is a grace cuota.
			if (i==1)
			{
				CUOTA_FINAL_BONO=cuota.getValorCuotaFinal();
			}
		}
		// Reports the first cuota's amount next to the no-bono estimate, both rounded, so the two
		// can be compared.
		beanCreditoCronograma.setValorCuotaBonoPagador(Utilitario.formatearMontos(CUOTA_FINAL_BONO, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setValorCuotaSinBonoPagador(Utilitario.formatearMontos(CUOTA_FIJA_SINBONO, Constantes.FORMATO_MONTOS));
		
		beanCreditoCronograma.setTotalAmortizaciones(Utilitario.formatearMontos(totalAmortizaciones, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotaFinal(Utilitario.formatearMontos(totalCuotaFinal, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalCuotas(Utilitario.formatearMontos(totalCuotas, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalInteres(Utilitario.formatearMontos(totalIntereses, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalITF(Utilitario.formatearMontos(totalITF, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegDesgravamen(Utilitario.formatearMontos(totalSegDesgravamen, Constantes.FORMATO_MONTOS));
		beanCreditoCronograma.setTotalSegTodoRiesgo(Utilitario.formatearMontos(totalSegTodoRiesgo, Constantes.FORMATO_MONTOS));
		
		// TCEA uses the final cuotas against the amount net of the bono, with 30 as the period.
		valorTCEA=calculadora.calcularTCEA(listaCuotasCredito, MONTO_PRESTAMO,30);
		beanCreditoCronograma.setValorTCEA(valorTCEA);		
		beanCreditoCronograma.setListaCuotasCredito(listaCuotasCredito);
		
		return beanCreditoCronograma;
	}
	
	/**
	 * Deposits are not scheduled here. Each call creates a new DepositoServiceImpl and returns its
	 * simulation result unchanged.
	 */
	@Override
	public DepositoSimulacion getCronogramaPasivo(Deposito datosDeposito) {
		return new DepositoServiceImpl().doSimulacionDepPlazo(datosDeposito);
	}

}
