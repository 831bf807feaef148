/*
 * Builds the parameter maps that the JasperReports templates read for Consumo, PYME and
 * Hipotecario credit summaries, and fills a compiled report into a PDF exporter. A caller first
 * picks the builder for its credit kind and passes it the header and schedule BOs. It then hands
 * the resulting map, with a compiled JasperReport and a bean data source, to getExporterJasper.
 * Map keys are the names held in EtiquetaJasperReport, so they must match the parameter names
 * declared in the templates. The class holds no state.
 */
package org.aldavio.credito.service.jasper.impl;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.aldavio.credito.bo.CreditoCabeceraBO;
import org.aldavio.credito.bo.CreditoCabeceraHipotecarioBO;
import org.aldavio.credito.bo.CreditoCronogramaBO;
import org.aldavio.credito.bo.CreditoCronogramaHipotecarioBO;
import org.aldavio.credito.resources.EtiquetaJasperReport;
import org.aldavio.credito.service.jasper.ReporteJasperService;
import org.aldavio.credito.util.Utilitario;

/**
 * *******************************************************************************
 * Nombre Programa: ReporteJasperServiceImpl.java Descripión: Operaciones del
 * negocio para generar los parámetros del reporte según el tipo crédito, para
 * poder usar la api Jasper Report
 * *******************************************************************************
 */
public class ReporteJasperServiceImpl implements ReporteJasperService {

    
	/**
	 * Copies header fields and schedule totals into one map. Values go in exactly as the getters
	 * return them, so a null getter result becomes a null parameter.
	 */
	@Override
    public Map getParamReporCredConsumo(CreditoCabeceraBO creditoCabecera, CreditoCronogramaBO creditoCronograma) {
        // A new map is made on each call, so the returned map belongs to the caller and can be
        // extended before filling.
        Map paramReporte = new HashMap();
        
        paramReporte.put(EtiquetaJasperReport.P_PRODUCTO, creditoCabecera.getProducto());
        paramReporte.put(EtiquetaJasperReport.P_SUBPRODUCTO, creditoCabecera.getSubProducto());
        paramReporte.put(EtiquetaJasperReport.P_MONTO, creditoCabecera.getMontoPrestamo());
        paramReporte.put(EtiquetaJasperReport.P_TIPOPERSONA, creditoCabecera.getTipoPersona());
        paramReporte.put(EtiquetaJasperReport.P_MONEDA, creditoCabecera.getMoneda());
        paramReporte.put(EtiquetaJasperReport.P_NUMCUOTAS, creditoCabecera.getNumCuotas());
        paramReporte.put(EtiquetaJasperReport.P_FORMAPAGO, creditoCabecera.getFormaPago());
        paramReporte.put(EtiquetaJasperReport.P_FECHADESEMBOLSO, creditoCabecera.getFechaDesembolso());
        paramReporte.put(EtiquetaJasperReport.P_SEGDESGRAV, creditoCabecera.getSeguroDesgravamen());
        // Date and time come from the system clock when the map is built, not when the report is
        // filled or exported.
        paramReporte.put(EtiquetaJasperReport.P_FECHA, Utilitario.getFechaSistema());
        paramReporte.put(EtiquetaJasperReport.P_HORA, Utilitario.getHoraSistema());
        // The interest sum is stored twice, under P_INTERESES and P_SUM_INTERESES, so both
        // template fields receive the same value.
        paramReporte.put(EtiquetaJasperReport.P_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_TEA, creditoCronograma.getValorTEA());
        paramReporte.put(EtiquetaJasperReport.P_TCEA, creditoCronograma.getValorTCEA());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CAPITAL, creditoCronograma.getSumaAmortizaciones());
        paramReporte.put(EtiquetaJasperReport.P_SUM_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGDESGRAV, creditoCronograma.getSumaSegDesgravamen());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGDIVINO, creditoCronograma.getSumaSegDivino());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTA, creditoCronograma.getSumaCuotas());
        paramReporte.put(EtiquetaJasperReport.P_SUM_ITF, creditoCronograma.getSumalITF());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTAFINAL, creditoCronograma.getSumaCuotaFinal());
        
        return paramReporte;
    }
    
    /**
     * Puts exactly the same keys from the same getters as the Consumo builder, so both credit
     * kinds fill their template with identical parameter sets.
     */
    @Override
    public Map getParamReporCredPYME(CreditoCabeceraBO creditoCabecera, CreditoCronogramaBO creditoCronograma) {
        Map paramReporte = new HashMap();
        
        paramReporte.put(EtiquetaJasperReport.P_PRODUCTO, creditoCabecera.getProducto());
        paramReporte.put(EtiquetaJasperReport.P_SUBPRODUCTO, creditoCabecera.getSubProducto());
        paramReporte.put(EtiquetaJasperReport.P_MONTO, creditoCabecera.getMontoPrestamo());
        paramReporte.put(EtiquetaJasperReport.P_TIPOPERSONA, creditoCabecera.getTipoPersona());
        paramReporte.put(EtiquetaJasperReport.P_MONEDA, creditoCabecera.getMoneda());
        paramReporte.put(EtiquetaJasperReport.P_NUMCUOTAS, creditoCabecera.getNumCuotas());
        paramReporte.put(EtiquetaJasperReport.P_FORMAPAGO, creditoCabecera.getFormaPago());
        paramReporte.put(EtiquetaJasperReport.P_FECHADESEMBOLSO, creditoCabecera.getFechaDesembolso());
        paramReporte.put(EtiquetaJasperReport.P_SEGDESGRAV, creditoCabecera.getSeguroDesgravamen());
        paramReporte.put(EtiquetaJasperReport.P_FECHA, Utilitario.getFechaSistema());
        paramReporte.put(EtiquetaJasperReport.P_HORA, Utilitario.getHoraSistema());
        paramReporte.put(EtiquetaJasperReport.P_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_TEA, creditoCronograma.getValorTEA());
        paramReporte.put(EtiquetaJasperReport.P_TCEA, creditoCronograma.getValorTCEA());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CAPITAL, creditoCronograma.getSumaAmortizaciones());
        paramReporte.put(EtiquetaJasperReport.P_SUM_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGDESGRAV, creditoCronograma.getSumaSegDesgravamen());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGDIVINO, creditoCronograma.getSumaSegDivino());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTA, creditoCronograma.getSumaCuotas());
        paramReporte.put(EtiquetaJasperReport.P_SUM_ITF, creditoCronograma.getSumalITF());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTAFINAL, creditoCronograma.getSumaCuotaFinal());       
        
        return paramReporte;
    }
    
    @Override
    public Map getParamReporCredHipotecario(CreditoCabeceraHipotecarioBO creditoCabecera, CreditoCronogramaHipotecarioBO creditoCronograma) {
        Map paramReporte = new HashMap();
        
        paramReporte.put(EtiquetaJasperReport.P_PRODUCTO, creditoCabecera.getProducto());
        paramReporte.put(EtiquetaJasperReport.P_SUBPRODUCTO, creditoCabecera.getSubProducto());
        paramReporte.put(EtiquetaJasperReport.P_MTOINMUEBLE, creditoCabecera.getMontoInmueble());
        paramReporte.put(EtiquetaJasperReport.P_MONTO, creditoCabecera.getMontoPrestamo());
        paramReporte.put(EtiquetaJasperReport.P_BONO, creditoCabecera.getBonoBuenPagador());
        paramReporte.put(EtiquetaJasperReport.P_TOTALRECIBIR, creditoCabecera.getTotalRecibido());
        paramReporte.put(EtiquetaJasperReport.P_MONEDA, creditoCabecera.getMoneda());
        paramReporte.put(EtiquetaJasperReport.P_FECHADESEMBOLSO, creditoCabecera.getFechaDesembolso());
        paramReporte.put(EtiquetaJasperReport.P_NUMCUOTAS, creditoCabecera.getNumCuotas());
        paramReporte.put(EtiquetaJasperReport.P_SEGDESGRAV, creditoCabecera.getSeguroDesgravamen());
        paramReporte.put(EtiquetaJasperReport.P_TIPOPERGRACIA, creditoCabecera.getTipoInteresPerGracia());
        paramReporte.put(EtiquetaJasperReport.P_SEGTODORIESGO, creditoCabecera.getSeguroTodoRiesgo());
        paramReporte.put(EtiquetaJasperReport.P_TEA, creditoCronograma.getValorTEA());
        paramReporte.put(EtiquetaJasperReport.P_TCEA, creditoCronograma.getValorTCEA());
        paramReporte.put(EtiquetaJasperReport.P_CUOTABONO, creditoCronograma.getValorCuotaBonoPagador());
        paramReporte.put(EtiquetaJasperReport.P_CUOTASINBONO, creditoCronograma.getValorCuotaSinBonoPagador());
        
        
        paramReporte.put(EtiquetaJasperReport.P_FECHA, Utilitario.getFechaSistema());
        paramReporte.put(EtiquetaJasperReport.P_HORA, Utilitario.getHoraSistema());
        // As in the other builders, P_INTERESES and P_SUM_INTERESES both carry the schedule's
        // interest sum.
        paramReporte.put(EtiquetaJasperReport.P_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CAPITAL, creditoCronograma.getSumaAmortizaciones());
        paramReporte.put(EtiquetaJasperReport.P_SUM_INTERESES, creditoCronograma.getSumaInteres());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGDESGRAV, creditoCronograma.getSumaSegDesgravamen());
        paramReporte.put(EtiquetaJasperReport.P_SUM_SEGTODORIESGO, creditoCronograma.getSumaSegTodoRiesgo());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTA, creditoCronograma.getSumaCuotas());
        paramReporte.put(EtiquetaJasperReport.P_SUM_ITF, creditoCronograma.getSumalITF());
        paramReporte.put(EtiquetaJasperReport.P_SUM_CUOTAFINAL, creditoCronograma.getSumaCuotaFinal());       
        
        return paramReporte;
    }
    
    
	/**
	 * Fills the report and returns a PDF exporter that has only its JasperPrint set. The caller
	 * must still set an output target and call exportReport to produce the PDF.
	 */
	@Override
	public JRExporter getExporterJasper(JasperReport jasperReport, Map parametros, JRBeanCollectionDataSource dataSource) throws JRException {
		// Filling runs here, combining the template, the parameter map and the data source into a
		// JasperPrint. A fill error reaches the caller as JRException.
		JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parametros, dataSource);
		JRExporter exporter = new JRPdfExporter();
		// Without JASPER_PRINT the exporter would have no document to write.
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
		return exporter;
	}

}
