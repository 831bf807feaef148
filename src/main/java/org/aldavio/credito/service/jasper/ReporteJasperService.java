/*
 * Declares how report parameters are built for each credit kind from a header BO and a schedule
 * BO, and how a compiled report is filled into an exporter.
 */
package org.aldavio.credito.service.jasper;

import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.aldavio.credito.bo.CreditoCabeceraBO;
import org.aldavio.credito.bo.CreditoCabeceraHipotecarioBO;
import org.aldavio.credito.bo.CreditoCronogramaBO;
import org.aldavio.credito.bo.CreditoCronogramaHipotecarioBO;

/**
 * *******************************************************************************
 * Nombre Programa: ReporteJasperService.java Descripión: Define las operaciones
 * del negocio para generar los parámetros del reporte según el tipo crédito
 * *******************************************************************************
 */
public interface ReporteJasperService {

	Map getParamReporCredConsumo(CreditoCabeceraBO creditoCabecera, CreditoCronogramaBO creditoCronograma);

	Map getParamReporCredPYME(CreditoCabeceraBO creditoCabecera, CreditoCronogramaBO creditoCronograma);

	Map getParamReporCredHipotecario(CreditoCabeceraHipotecarioBO creditoCabecera, CreditoCronogramaHipotecarioBO creditoCronograma);

	/**
	 * Takes a compiled report, the parameter map from one of the builders above and a bean data
	 * source; it may throw JRException while filling.
	 */
	JRExporter getExporterJasper(JasperReport jasperReport, Map parametros, JRBeanCollectionDataSource dataSource) throws JRException;

}
