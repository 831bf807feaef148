/*
 * Declares the schedule calculations for three credit kinds, each turning a Credito into a
 * CreditoCronograma, and one for deposits that turns a Deposito into a DepositoSimulacion.
 */
package org.aldavio.credito.service;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;

/**
 * Define las operaciones que se usan de la Clase CreditoCronogramaServiceImpl
 */
public interface CreditoCronogramaService { 		
	
	CreditoCronograma getCronogramaConsumo(Credito creditoBean); 
	
    CreditoCronograma getCronogramaPYME(Credito creditoBean); 
	
	CreditoCronograma getCronogramaHipotecario(Credito creditoBean);
	
	DepositoSimulacion getCronogramaPasivo(Deposito depositoBean);
		
}
