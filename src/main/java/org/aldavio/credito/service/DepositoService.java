package org.aldavio.credito.service;

import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;

/**
 * Define las operaciones que se usan de la Clase DepositoServiceImpl
 */
public interface DepositoService {
	
	/**
	 * Each simulation fills a new DepositoSimulacion from the given deposit data and returns it.
	 */
	public DepositoSimulacion doSimulacionAhorros(Deposito depositoBean);
	
	public DepositoSimulacion doSimulacionDepPlazo(Deposito depositoBean);
	
	public DepositoSimulacion doSimulacionCTS(Deposito depositoBean);
	
	
}
